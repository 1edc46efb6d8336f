// Stand-in for the mobile ads SDK's ad configuration read from a response (play-services-ads is not served).
package unnamed;

import java.util.List;

public final class AdResponseConfig {
    public List<Object> sizes;
    public List<Object> adSizes;
    public List<String> templateIds;
    public Object serverParams;
    public Object adapterParams;
    public Object adFormat;
    public Object adSize;
    public Object adUnitId;
    public Object requestSettings;
    public Object adRequestInfo;
    public Object webViewConfig;
    public AdContent content;
    public boolean hasLoadCallback;
}
