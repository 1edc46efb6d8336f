package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public class ClientOptions {
  public ClientOptions(
      Context context,
      List<ExceptionHolder> jwtSigners,
      Bundle bundle,
      BaseLogger baseLogger
      ) {
  }
}
