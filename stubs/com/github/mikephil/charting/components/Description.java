// Stands in for MPAndroidChart 3.0's Description: a chart's description text (the app only ever clears it).
package com.github.mikephil.charting.components;

/**
 * Keeps no text, unlike MPAndroidChart's Description, which holds and draws one.
 */
public class Description extends ComponentBase {
}
