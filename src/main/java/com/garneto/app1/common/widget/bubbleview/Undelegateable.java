/*
 * Package-private interface whose only member is an empty nested BubbleStyle, which hides the
 * package's BubbleStyle by name inside it.
 */
package com.garneto.app1.common.widget.bubbleview;

interface Undelegateable {

    interface BubbleStyle {
    }
}
