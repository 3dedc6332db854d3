/*
 * Declares an empty public class with no fields or methods.
 */
package com.branetix;

public class DataBindingInfo {
}
