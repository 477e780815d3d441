import java.io.File;
import java.io.FileNotFoundException;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class Readfile
{
	private Scanner input;
	public int n=0;
	/**
	 * Row i holds {x, y} of the i-th record in file order. Only the first n rows are valid, and at
	 * most 100 records fit.
	 */
	public int[][] coords = new int[100][2];

	// open the coordinates file
	public void openFile()
	{
		try
		{
			// The path is relative to the working directory. A missing file ends the program with
			// status 1.
			input = new Scanner( new File("coordinates.txt"));
		}
		catch(FileNotFoundException fileNotFoundException)
		{
			System.err.println("Error Opening File." );
			System.exit(1);
		}
	}

	// read record from file
	public void readRecords()
	{
		CoordRead record = new CoordRead();

		try
		{
			while(input.hasNext())
			{
				// n is counted before the record is read, so the current record's row is n-1.
				n++;
				input.nextInt();	// read in unwanted line number
			    record.setx(input.nextLong());	// read in x coord
		    	record.sety(input.nextLong());  // read in y coord
		    	coords[n-1][0]=record.getx();
				coords[n-1][1]=record.gety();
			}
		}
		catch(NoSuchElementException | ArrayIndexOutOfBoundsException elementException)
		{
			System.err.println("File Improperly Formed.");
			input.close();
			System.exit(1);
		}
		catch(IllegalStateException stateException)
		{
			System.err.println("Error reading fromfile." );
			System.exit(1);
		}
	}

	// close file
	public void closeFile()
	{
		if (input != null)
		input.close();
	}
}
