package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * This class implements table model for the Open
 connections table.  This class provide the table with the number of
 * columns and rows it needs to display and retrieve them.
 *
 */
class OpenConnsModel extends DefaultTableModel 
{
	/**
	 * String array that contains a list of the column header for the table, the
	 * number of column is assumed the array's length
	 */
	public static final String[] columnHeader =
		{
			"Protocol",
			"Source IP",
			"Dest IP",
			"Source Port",
			"Dest Port",
			"State",
			"Flags",
			"Timeout",
			"Open Time"
		};

	/**
	 * Filled lazily by getColumnClass on first use, then reused.
	 */
	static Class stringClass;
	static Class integerClass;
	/**
	 * Default constructor for <code>OpenConnsModel</code>, simply calls super
	 * constructor
	 */
	public OpenConnsModel() 
	{
		super();				
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount() 
	{
		return columnHeader.length;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() 
	{
			// Each row in dataVector is a Vector whose positions must follow columnHeader order.
			return dataVector.size();

	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int row, int column) 
	{

		// A column outside 0 to 8 returns this placeholder Object instead of throwing. A row
		// Vector shorter than nine entries throws on get.
		Object returnValue = new Object();

		//To get row 'row' from dataVector it will be get in the form of a Vector,
		//Then the data returned for the column 'column' could be obtained by getting
		//the value of vector index 'colun'

		switch (column) 
		{
			case 0 :
				returnValue = ((Vector) dataVector.get(row)).get(column);
				break;
			case 1 :
				returnValue = ((Vector) dataVector.get(row)).get(column);
				break;
			case 2 :
				returnValue = ((Vector) dataVector.get(row)).get(column);
				break;
			case 3 :
				returnValue = ((Vector) dataVector.get(row)).get(column);
				break;
			case 4 :
				returnValue = ((Vector) dataVector.get(row)).get(column);
				break;
			case 5 :
				returnValue = ((Vector) dataVector.get(row)).get(column);
				break;
			case 6 :
				returnValue = ((Vector) dataVector.get(row)).get(column);
				break;
			case 7 :
				returnValue = ((Vector) dataVector.get(row)).get(column);
				break;
			case 8 :
				returnValue = ((Vector) dataVector.get(row)).get(column);
				break;

		}

		return returnValue;
	}

	/**
	 * gets name of columns at the index, which is for the table.  For <code>OpenConnsModel</code> this is obtained
	 * from <code>columnHeader</code>
	 */
	public String getColumnName(int col) 
	{
		return columnHeader[col].toString();
	}
	/**
	 * The superclass result is always replaced. Columns 3, 4, 7 and 8 (ports, timeout, open time)
	 * report Integer, and all others report String.
	 */
	public Class getColumnClass(int col) 
	{
	    Class colDataType = super.getColumnClass(col);      
		colDataType = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
		if(col == 3 || col == 4 || col == 7 || col == 8)
			colDataType = integerClass == null ? (integerClass = classForName("java.lang.Integer")) : integerClass;
		
		return colDataType;
	}
	
	/**
	 * The whole table is read-only.
	 */
	public boolean isCellEditable(int row, int column) 
	{
	    return false;
	  }

	
	/**
	 * Turns the checked ClassNotFoundException into an Error so getColumnClass needs no throws
	 * clause.
	 */
	static Class classForName(String className) 
	{
		try 
		{
		return Class.forName(className);
		} 
		catch (ClassNotFoundException e) 
		{
		throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
