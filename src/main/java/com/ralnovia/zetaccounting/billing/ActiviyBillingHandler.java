/*
 * Declares an empty screen class that inherits everything from ActUtama.
 */
package com.ralnovia.zetaccounting.billing;

import com.ralnovia.zetaccounting.viewutama.ActUtama;

public class ActiviyBillingHandler extends ActUtama{

}
