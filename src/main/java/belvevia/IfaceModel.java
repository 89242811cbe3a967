package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the IfaceMatrixDlg table. The IP (1) and Subnet (2) cells are edited in place and read back
 * by the dialog's OK.
 * Rows are Vectors added in column order.
 */
class IfaceModel extends DefaultTableModel
{
	/**
	 * Column headers; the number of columns is the array's length.
	 */
	public static final String[] columnHeader =
		{
			LANG_WRAPER.IfaceMatrixDlgHEAD_Str1,
			LANG_WRAPER.IfaceMatrixDlgHEAD_Str2,
			LANG_WRAPER.IfaceMatrixDlgHEAD_Str3,
			LANG_WRAPER.IfaceMatrixDlgHEAD_Str4
		};

	public IfaceModel()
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
		return column == 1 || column == 2;
	}
}
