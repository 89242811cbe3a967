package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the SiteSurveyDlg table. Column 4 holds the quality as an Integer for ProgressCellRenderer.
 * Read-only.
 * Rows are Vectors added in column order.
 */
class SiteSurveyModel extends DefaultTableModel
{
	/**
	 * Column headers; the number of columns is the array's length.
	 */
	public static final String[] columnHeader =
		{
			LANG_WRAPER.SiteSurveyDlgHEAD_Str1,
			LANG_WRAPER.SiteSurveyDlgHEAD_Str2,
			LANG_WRAPER.SiteSurveyDlgHEAD_Str3,
			LANG_WRAPER.SiteSurveyDlgHEAD_Str4,
			LANG_WRAPER.SiteSurveyDlgHEAD_Str5,
			LANG_WRAPER.SiteSurveyDlgHEAD_Str6,
			LANG_WRAPER.SiteSurveyDlgHEAD_Str7
		};

	public SiteSurveyModel()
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
		if (col == 4)
			return Integer.class;
		return String.class;
	}

	public boolean isCellEditable(int row, int column)
	{
		return false;
	}
}
