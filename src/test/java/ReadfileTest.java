/*
 * Starts voronoi in a fresh JVM and checks that it exits with status 1 and an error message when
 * coordinates.txt is missing or malformed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The error paths end the JVM, so the program runs in a child JVM with its working directory in a
 * temporary folder.
 */
public class ReadfileTest
{
	@TempDir
	Path dir;

	private String run() throws Exception
	{
		String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "voronoi")
			.directory(dir.toFile())
			.redirectOutput(ProcessBuilder.Redirect.DISCARD)
			.start();
		// Standard output is discarded and the error stream is drained before waitFor, so the
		// child cannot block on a full pipe.
		String err = new String(p.getErrorStream().readAllBytes());
		assertEquals(1, p.waitFor());
		return err;
	}

	@Test
	public void missingFileEndsWithStatusOne() throws Exception
	{
		assertTrue(run().contains("Error Opening File."));
	}

	@Test
	public void improperlyFormedFileEndsWithStatusOne() throws Exception
	{
		// The bad inputs are a line of two numbers, a non-numeric value, and 101 otherwise
		// well-formed lines.
		String tooMany = "";
		for (int i = 1; i <= 101; i++)
			tooMany += i + " " + i + " " + i + "\n";
		for (String text : new String[] { "1 10 20\n2 30\n", "1 10 twenty\n", tooMany })
		{
			Files.writeString(dir.resolve("coordinates.txt"), text);
			assertTrue(run().contains("File Improperly Formed."), text);
		}
	}
}
