// Stands in for MPAndroidChart 3.0's YAxis: a value axis beside a bar chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
