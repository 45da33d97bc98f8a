/* Stand-in for AppLovin MAX: ad services are not rebuilt here. */
package com.applovin.mediation;

public interface MaxReward {
}
