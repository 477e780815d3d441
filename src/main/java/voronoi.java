/*
 * Draws a Voronoi diagram of the sites that Readfile loaded. The constructor colours every pixel
 * of an off-screen image by its nearest site and turns pixels black where a neighbouring pixel has
 * a different nearest site, which traces the cell borders. It then stamps a 3x3 marker on each
 * site. min_dist is the brute-force nearest-site search behind every pixel test. main must open,
 * read and close the file before building the panel, because the constructor reads reader.n and
 * reader.coords directly.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class voronoi extends JPanel{
    private BufferedImage canvas;

	public voronoi(int width, int height, Readfile reader){
	
		int n = reader.n;
		// This is the reader's own array, not a copy; only rows 0 to n-1 hold sites.
		int[][] sites = reader.coords;
		int[] neighbours = new int[4] ;
		int x_coord, y_coord;
		// The whole diagram lives in this image, and paintComponent only copies it to the screen.
		canvas = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		fillCanvas(Color.white);
		
		// ****************************** GRID FILLING ********************************* //
		
		for(x_coord=0; x_coord<width; x_coord++)
		{
			// Each pixel costs five min_dist calls, so 800x700 with 10 sites is 5*560000*10 = 28
			// million distance computations.
			for(y_coord=0; y_coord<height; y_coord++)
			{
				int nearest_site = min_dist(x_coord, y_coord, reader);
				// Neighbours just off the canvas, such as x = -1, are still valid inputs because
				// min_dist accepts any int point.
				int nearest_left = min_dist(x_coord-1, y_coord, reader);
				int nearest_right = min_dist(x_coord+1, y_coord, reader);
				int nearest_bottom = min_dist(x_coord, y_coord+1, reader);
				int nearest_top = min_dist(x_coord, y_coord-1, reader);
				int j=0; // counter

				// logging the neighbouring site numbers
				if (nearest_site != nearest_left){
					neighbours[j]=nearest_left;
					j++;
				}
				if (nearest_site != nearest_right){
					neighbours[j]=nearest_right;
					j++;
				}
				if (nearest_site != nearest_bottom){
					neighbours[j]=nearest_bottom;
					j++;
				}
				if (nearest_site != nearest_top){
					neighbours[j]=nearest_top;
					j++;
				}
				
				// One differing neighbour is enough to make the pixel a border pixel (-1), so
				// pixels on both sides of a cell boundary turn black.
				if ( nearest_site != nearest_left || nearest_site != nearest_right || nearest_site != nearest_top || nearest_site != nearest_bottom){
					nearest_site = -1;
				}
				// Colours repeat every ten sites, so site 13 becomes 3 and is drawn magenta like
				// site 3; the border value -1 is unaffected.
				if (nearest_site > 9){
					nearest_site = nearest_site%10;
				}

				// Assigning colour based on nearest site
				switch (nearest_site){
					case 0: canvas.setRGB(x_coord, y_coord, Color.cyan.getRGB());
							break;
					case -1: canvas.setRGB(x_coord, y_coord, Color.black.getRGB());
							break;
					case 1: canvas.setRGB(x_coord, y_coord, Color.darkGray.getRGB());
							break;
					case 2: canvas.setRGB(x_coord, y_coord, Color.blue.getRGB());
							break;
					case 3: canvas.setRGB(x_coord, y_coord, Color.magenta.getRGB());
							break;
					case 4: canvas.setRGB(x_coord, y_coord, Color.pink.getRGB());
							break;
					case 5: canvas.setRGB(x_coord, y_coord, Color.gray.getRGB());
							break;
					case 6: canvas.setRGB(x_coord, y_coord, Color.green.getRGB());
							break;
					case 7: canvas.setRGB(x_coord, y_coord, Color.lightGray.getRGB());
							break;
					case 8: canvas.setRGB(x_coord, y_coord, Color.orange.getRGB());
							break;
					case 9: canvas.setRGB(x_coord, y_coord, Color.yellow.getRGB());
				}
			}
		}

		// ***************************************** SITE MARKERS ************************** //
	
		for(int no=0; no<n; no++)
		{
			int sitex, sitey;
			sitex=sites[no][0];
			sitey=sites[no][1];
			// The marker is a 3x3 block centred on the site: a black centre pixel with a ring of
			// eight red pixels.
			for(int x=sitex-1; x < sitex+2; x++){
				for(int y=sitey-1; y < sitey+2; y++){
					// skip marker pixels that fall outside the canvas
					if(x < 0 || y < 0 || x >= width || y >= height)
						continue;
					if(x==sitex && y==sitey)
						canvas.setRGB(x, y, Color.black.getRGB());
					else
						canvas.setRGB(x, y, Color.red.getRGB());
				}
			}
				
		}
		
}
		
// *********************************************************************************************************************************** //
// Forming the window

		@Override
	    public Dimension getPreferredSize()
		{
			// The panel reports the image size, so pack() sizes the frame to the canvas.
			return new Dimension(canvas.getWidth(), canvas.getHeight());
	    }
		
		@Override
		public void paintComponent(Graphics g)
		{
			super.paintComponent(g);
	        Graphics2D g2 = (Graphics2D)g;
	        // The image is drawn unscaled at the origin, so resizing the frame does not stretch
	        // the diagram.
	        g2.drawImage(canvas, null, null);
		}

	
// *********************************************************************************************************************************** //
// Index of the site nearest to a point

	public static int min_dist(int x1, int y1, Readfile reader)
	{
		// Site 0 is the starting best and each later site replaces it only if strictly closer, so
		// ties go to the lower index; a point equally far from sites 2 and 5 returns 2.
		int i=1;
		int min_site=0;
		// The differences are squared in int arithmetic before sqrt is applied.
		double m_dist=Math.sqrt((x1-reader.coords[0][0])*(x1-reader.coords[0][0])+(y1-reader.coords[0][1])*(y1-reader.coords[0][1]));
		double dist;
		while(i<reader.n)			// reader.n is number of site nodes
		{
			dist=Math.sqrt((x1-reader.coords[i][0])*(x1-reader.coords[i][0])+(y1-reader.coords[i][1])*(y1-reader.coords[i][1]));
			if (dist<m_dist)
			{
				m_dist=dist;
				min_site=i;
			}
			i++;
		}
		return min_site;
	}

// *********************************************************************************************************************************** //
// Creating a background white

		public void fillCanvas (Color clr){
			int color=clr.getRGB();
			for (int x=0; x< canvas.getWidth(); x++){
				for(int y=0; y< canvas.getHeight(); y++){
					canvas.setRGB(x, y, color);
				}
			}
			repaint();
		}

// *********************************************************************************************************************************** //


// Main Program	

		public static void main(String[] args){
		Readfile reader = new Readfile();
		reader.openFile();
		reader.readRecords();
		reader.closeFile();

		// All pixel work happens inside this constructor, before the window is created.
		voronoi show = new voronoi(800,700,reader);	// size of window
		System.out.println("Site Point Coordinates are :");
		for(int i=0; i<reader.n; i++)
		System.out.println(reader.coords[i][0]+" "+reader.coords[i][1]);
		System.out.println("Total No. of Site Points is : "+reader.n);

		JFrame application = new JFrame("VORONOI DIAGRAM - A GUI APPLICATION");
		application.add(show);
		application.pack();
		application.setVisible(true);
		application.setResizable(true);
		application.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		}
}
