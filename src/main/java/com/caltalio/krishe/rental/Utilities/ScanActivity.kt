/*
 * Barcode capture screen that reuses CaptureActivity unchanged.
 */
package com.caltalio.krishe.rental.Utilities

import com.journeyapps.barcodescanner.CaptureActivity

class ScanActivity : CaptureActivity()
