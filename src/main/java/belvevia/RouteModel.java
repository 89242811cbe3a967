/*
 * A one-column table model that always reports ten rows and reads cell values from
 * DefaultTableModel's dataVector. Every cell is editable.
 */
package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

class RouteModel extends DefaultTableModel
{

	public static final String[] columnHeader = {"Source IP/subnet"};
	
	public RouteModel()
	{
	}

	public int getColumnCount()
	{
		return columnHeader.length;
	}

	public int getRowCount()
	{
		// Because the count is fixed at 10, dataVector must hold at least ten rows, each a Vector,
		// before the table asks for values.
		return 10; // display 10 entries
	}

	public Object getValueAt(int row, int column)
	{
		// Any column other than 0 yields this fresh plain Object.
		Object returnValue = new Object();
		switch (column)
		{
		case 0:
				returnValue = ((Vector) dataVector.get(row)).get(column);
				break;
		default:
				break;
		}
		return returnValue;
	}

	public String getColumnName(int col)
	{
		return columnHeader[col].toString();
	}

	public Class getColumnClass(int col)
	{
		Class colDataType = super.getColumnClass(col);

		switch (col)
		{
		case 0:
				colDataType = String.class;
				break;
		default:
				break;
		}
		return colDataType;
	}

	public boolean isCellEditable(int row, int column)  // make cell editable
	{
		return true;
	}
	
	
};
