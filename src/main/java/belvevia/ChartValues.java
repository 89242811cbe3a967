/*
 * Holds one chart entry: an integer value with its name and category labels.
 */
package belvevia;

class ChartValues {

	int 	value;
	String ValueName =	new String();
	String ValueCategory =	new String();
	public ChartValues(int newVal, String nameVal, String CatVal) {
		value = newVal;
		ValueName = nameVal;
		ValueCategory = CatVal;
	}
}
