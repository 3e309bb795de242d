/**
 *         Holds delimiter info found while parsing formatted text
 */

class PARSEinfo
{
	
    /**
     * Delimiter type codes 0 to 15, counted by numDelimTypes. NO_DELIMITER is 99, outside that
     * range.
     */
    public static final int ITAL = 0, BOLD = 1, SUP = 2, SUB = 3, BOLD_SUP = 4, BOLD_SUB = 5, 
	ITAL_SUP = 6, ITAL_SUB = 7, RED = 8, BLUE = 9, GREEN = 10, YELLOW = 11, PHIFONT   = 12, 
	SUBPHI = 13, SERIF14 = 14, SUBSUB = 15, NO_DELIMITER = 99, numDelimTypes = 16;
    /**
     * Holds one of the codes above.
     */
    public int delimType;
    public String str1, str2;
    /**
     * Holds -1 when set by the default constructor.
     */
    public int nextIndex;
	
    public PARSEinfo()
    {
	delimType = ITAL;
	str1 = "";
	str2 = "";
	nextIndex = -1;
    }
	
    public PARSEinfo(final int type, final String str1, final String str2, final int nextIndex)
    {
	delimType = type;
	this.str1 = str1;
	this.str2 = str2;
	this.nextIndex = nextIndex;
    }
	
    /**
     * Prints all four fields on one line to standard output.
     */
    public void displayStuff()
    {
	System.out.println("type: " + String.valueOf(delimType) + " string 1: " + str1 +
			   " string 2: " + str2 + " next index: " + String.valueOf(nextIndex));
    }
}
