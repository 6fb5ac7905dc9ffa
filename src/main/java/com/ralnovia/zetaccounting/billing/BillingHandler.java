/*
 * Declares an empty class with no members or behaviour.
 */
package com.ralnovia.zetaccounting.billing;

public class BillingHandler {
}
