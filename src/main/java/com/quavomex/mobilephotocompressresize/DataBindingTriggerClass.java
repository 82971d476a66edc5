/*
 * Declares an empty public class with no fields or methods.
 */
package com.quavomex.mobilephotocompressresize;

public class DataBindingTriggerClass {
}
