// Stand-in for MPAndroidChart (com.github.mikephil.charting): a plain bar chart view (bars, value and x labels), not the real library.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {}
