/*
 * Declares a class with no members of its own.
 */
package app.label;

class EmptyHolder {
   
}
