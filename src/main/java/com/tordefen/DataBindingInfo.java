/*
 * Declares an empty public class with no fields or methods.
 */
package com.tordefen;

public class DataBindingInfo {
}
