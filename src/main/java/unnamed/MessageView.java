package unnamed;

public interface MessageView extends MessageViewBase {
  void setRequest(RequestInfo requestInfo);
  ByteSequence getHeader();

  byte[] getBytes();

  int getStatus();
  
  CacheStore getCache();
  CacheStore getToken();
}
