/**
 * Holds one x,y pair as longs, and the getters narrow each value back to int with a plain cast.
 */
class CoordRead
{
	private long x, y;

	public CoordRead()
	{
		this(0,0);
	}

	public CoordRead(long x, long y)
	{
		setx(x);
		sety(y);
	}

	public void setx( long x )
	{
		this.x = x;
	}

	public int getx()
	{
		return (int)x;
	}

	public void sety( long y )
	{
		this.y = y;
	}

	public int gety()
	{
		return (int)y;
	}
}
