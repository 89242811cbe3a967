package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the LicenseMgrPanel table. Columns 0 (retrieve info) and 4 (include info to file) hold
 * Booleans edited as checkboxes; column 5 holds the level chosen from a combo.
 * Rows are Vectors added in column order.
 */
class LicenseTableModel extends DefaultTableModel
{
	/**
	 * Column headers; the number of columns is the array's length.
	 */
	public static final String[] columnHeader =
		{
			LANG_WRAPER.LicenseTableModelHEAD_Str1,
			LANG_WRAPER.LicenseTableModelHEAD_Str2,
			LANG_WRAPER.LicenseTableModelHEAD_Str3,
			LANG_WRAPER.LicenseTableModelHEAD_Str4,
			LANG_WRAPER.LicenseTableModelHEAD_Str5,
			LANG_WRAPER.LicenseTableModelHEAD_Str6
		};

	public LicenseTableModel()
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
		if (col == 0 || col == 4)
			return Boolean.class;
		return String.class;
	}

	public boolean isCellEditable(int row, int column)
	{
		return column == 0 || column == 4 || column == 5;
	}
}
