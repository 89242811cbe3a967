/*
 * Declares a public class with no fields or methods.
 */
package belvevia;

public class TablePrinter {
}
