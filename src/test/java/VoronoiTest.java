/*
 * Exercises voronoi three ways: main reading coordinates.txt from the working directory, printing
 * the sites and opening a window; min_dist picking the nearest site; and painting into an
 * offscreen image, whose pixel colours show cells, borders and markers.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

public class VoronoiTest
{
	/**
	 * Fills a fresh Readfile by hand so no file is read, which assumes its coords array already
	 * has room for every point.
	 */
	private static Readfile sites(int[][] points)
	{
		Readfile reader = new Readfile();
		reader.n = points.length;
		for (int i = 0; i < points.length; i++)
			reader.coords[i] = points[i];
		return reader;
	}

	@Test
	public void mainPrintsTheSitesAndOpensTheFittedWindow() throws Exception
	{
		// The expected output comes from the same file: each line of three or more words gives its
		// second and third words, so "1 10 20" yields "10 20"; shorter lines are skipped and not
		// counted.
		List<String> expected = new ArrayList<>();
		expected.add("Site Point Coordinates are :");
		int count = 0;
		for (String line : Files.readAllLines(Path.of("coordinates.txt")))
		{
			String[] words = line.trim().split("\\s+");
			if (words.length < 3)
				continue;
			expected.add(words[1] + " " + words[2]);
			count++;
		}
		expected.add("Total No. of Site Points is : " + count);

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured with auto-flush, and System.out is restored even if main throws.
		System.setOut(new PrintStream(printed, true));
		try
		{
			voronoi.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		assertEquals(expected, printed.toString().lines().toList());

		JFrame frame = null;
		// main leaves its frame open, so the test finds it by title and disposes of it afterwards.
		for (Frame f : Frame.getFrames())
			if (f.getTitle().equals("VORONOI DIAGRAM - A GUI APPLICATION"))
				frame = (JFrame) f;
		try
		{
			assertTrue(frame.isVisible());
			assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
			voronoi panel = assertInstanceOf(voronoi.class, frame.getContentPane().getComponent(0));
			assertEquals(new Dimension(800, 700), panel.getPreferredSize());
			assertEquals(new Dimension(800, 700), frame.getContentPane().getSize());
		}
		finally
		{
			frame.dispose();
		}
	}

	@Test
	public void minDistFindsTheNearestSiteAndKeepsTheLowerIndexOnATie()
	{
		Readfile reader = sites(new int[][] { {0, 0}, {10, 0}, {5, 20} });
		// (9,1) is about 9.06 from site 0 but only about 1.41 from site 1.
		assertEquals(1, voronoi.min_dist(9, 1, reader));
		assertEquals(2, voronoi.min_dist(6, 18, reader));
		assertEquals(0, voronoi.min_dist(5, 0, reader));	// as far from site 0 as from site 1
		assertEquals(0, voronoi.min_dist(300, 300, new Readfile()));
	}

	@Test
	public void paintingShowsCellColoursBordersAndMarkers()
	{
		// Sites 0 to 9 on a row, 20 pixels apart; site 10 in the bottom right corner.
		int[][] points = new int[11][];
		for (int i = 0; i < 10; i++)
			points[i] = new int[] {10 + 20 * i, 10};
		points[10] = new int[] {219, 19};
		voronoi panel = new voronoi(220, 20, sites(points));
		assertEquals(new Dimension(220, 20), panel.getPreferredSize());

		// With no window the panel has no size until one is set here, and painting into an image
		// lets single pixels be read back.
		panel.setSize(panel.getPreferredSize());
		BufferedImage image = new BufferedImage(220, 20, BufferedImage.TYPE_INT_ARGB);
		Graphics g = image.getGraphics();
		panel.paint(g);
		g.dispose();

		assertEquals(Color.darkGray.getRGB(), image.getRGB(25, 3));	// site 1, unlike the black borders
		assertEquals(Color.blue.getRGB(), image.getRGB(45, 3));		// inside site 2's cell
		assertEquals(Color.magenta.getRGB(), image.getRGB(75, 3));	// site 3
		// x=60 lies midway between sites 2 and 3 at 50 and 70, yet x=61 is expected black as well,
		// though it is nearer site 3.
		assertEquals(Color.black.getRGB(), image.getRGB(60, 3));	// border of sites 2 and 3
		assertEquals(Color.black.getRGB(), image.getRGB(61, 3));
		// (214,15) is 41 squared units from site 10 and 601 from site 9, so it falls in site 10's
		// cell.
		assertEquals(Color.cyan.getRGB(), image.getRGB(214, 15));	// site 10 takes site 0's colour
		assertEquals(Color.black.getRGB(), image.getRGB(50, 10));	// marker centre of site 2
		assertEquals(Color.red.getRGB(), image.getRGB(49, 9));
		assertEquals(Color.red.getRGB(), image.getRGB(51, 11));
		assertEquals(Color.black.getRGB(), image.getRGB(219, 19));	// corner site, marker clipped
		assertEquals(Color.red.getRGB(), image.getRGB(218, 18));
	}
}
