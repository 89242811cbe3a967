/*
 * Declares an empty package-private class with no fields or methods.
 */
package belvevia;

class DndTree$1
{
}
