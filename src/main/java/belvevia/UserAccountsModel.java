package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the AdminDlg user accounts table. Column 2 holds the multi-line profile text that AdminDlg
 * draws with its TextAreaRenderer. Read-only: accounts are changed through the dialog's buttons.
 * Rows are Vectors added in column order.
 */
class UserAccountsModel extends DefaultTableModel
{
	/**
	 * Column headers; the number of columns is the array's length.
	 */
	public static final String[] columnHeader =
		{
			"User",
			"Password",
			"Profiles",
			"Rights"
		};

	public UserAccountsModel()
	{
		super();
	}

	public int getColumnCount()
	{
		return columnHeader.length;
	}

	public int getRowCount()
	{
		return dataVector.size();
	}

	public Object getValueAt(int row, int column)
	{
		return ((Vector) dataVector.get(row)).get(column);
	}

	public String getColumnName(int col)
	{
		return columnHeader[col];
	}

	public Class getColumnClass(int col)
	{
		return String.class;
	}

	public boolean isCellEditable(int row, int column)
	{
		return false;
	}
}
