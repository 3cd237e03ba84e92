/*
 * Empty class with no fields, methods or nested types.
 */
package com.cyneria.ligtv;

public class BR {
}
