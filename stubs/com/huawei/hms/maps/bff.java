// Stand-in for the map engine: its callback interfaces.
package com.huawei.hms.maps;

import android.graphics.Bitmap;

/**
 * Callbacks taking a marker, bdr result, bitmap, or nothing.
 */
public interface bff {

    interface baa {
        void a(bfi marker);
    }

    interface bab {
        void a(bfi marker);
    }

    interface bac {
        void a(bfi marker);
    }

    interface bad {
        void a();
    }

    interface bae {
        boolean a();
    }

    interface baf {
        void a(bdr result);
    }

    interface bag {
        void a(bdr result);
    }

    interface bah {
        void a(Bitmap bitmap);
    }
}
