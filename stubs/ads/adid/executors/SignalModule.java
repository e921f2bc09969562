// Stand-in for Google Mobile Ads' signal module.
package ads.adid.executors;

public class SignalModule {
}
