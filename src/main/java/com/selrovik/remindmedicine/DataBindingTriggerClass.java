/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.selrovik.remindmedicine;

public class DataBindingTriggerClass {
}
