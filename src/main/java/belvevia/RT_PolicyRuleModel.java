package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the routing policy rules table of AP_TabbedPane. Read-only: rules are changed through the
 * rule dialog.
 * Rows are Vectors added in column order.
 */
class RT_PolicyRuleModel extends DefaultTableModel
{
	/**
	 * Column headers; the number of columns is the array's length.
	 */
	public static final String[] columnHeader =
		{
			LANG_WRAPER.RT_PolicyRuleModelHEAD_Str1,
			LANG_WRAPER.RT_PolicyRuleModelHEAD_Str2,
			LANG_WRAPER.RT_PolicyRuleModelHEAD_Str3,
			LANG_WRAPER.RT_PolicyRuleModelHEAD_Str4,
			LANG_WRAPER.RT_PolicyRuleModelHEAD_Str5,
			LANG_WRAPER.RT_PolicyRuleModelHEAD_Str6,
			LANG_WRAPER.RT_PolicyRuleModelHEAD_Str7
		};

	public RT_PolicyRuleModel()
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
