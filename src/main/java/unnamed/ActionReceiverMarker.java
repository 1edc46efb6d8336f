/*
 * Empty class used only as an extra constructor parameter type in ActionReceiver.
 */
package unnamed;

class ActionReceiverMarker {
}
