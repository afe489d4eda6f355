// Stand-in for ConvenientBanner 2.0.5 (com.bigkoo.convenientbanner.holder.CBViewHolderCreator), written from this project's callers.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
