// Stand-in for the Audience Network SDK's hide/report option (a node of the option tree).
package com.facebook.ads.impl.adreporting;

import java.util.ArrayList;
import java.util.List;

public class JHgTMnyJuBVSmTa8ODo {
    public final int FwmIziMH0aaGK5UQmsh1bn;
    public final String mC2aBa23KjupeHjlBuTqvzeyf;
    public final String kqQW8JzQ7xED2KA;
    public final List<JHgTMnyJuBVSmTa8ODo> TD6grT2cw3tqxeMm = new ArrayList<>();
    public JHgTMnyJuBVSmTa8ODo GdkSkJzO81F8;

    public JHgTMnyJuBVSmTa8ODo(int id, String title, String description) {
        this.FwmIziMH0aaGK5UQmsh1bn = id;
        this.mC2aBa23KjupeHjlBuTqvzeyf = title;
        this.kqQW8JzQ7xED2KA = description;
    }

    public JHgTMnyJuBVSmTa8ODo add(JHgTMnyJuBVSmTa8ODo child) {
        child.GdkSkJzO81F8 = this;
        TD6grT2cw3tqxeMm.add(child);
        return this;
    }
}
