// Stands in for the ripple library (com.andexert RippleEffect, lollipin's fork) RippleAnimationListener.
package com.andexert.library;

public interface RippleAnimationListener {
    void onRippleAnimationEnd();
}
