// Stand-in for com.bigkoo.pickerview 3.x (not served): CustomListener, written from this project's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
