package unnamed;

public interface MessageView extends MessageOrBuilder {
  void setRequest(OutputSink requestInfo);
  ByteSequence getHeader();

  byte[] getBytes();

  int getStatus();
  
  CacheStore getCache();
  CacheStore getToken();
}
