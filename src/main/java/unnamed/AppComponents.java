/*
 * Process-wide service locator: one AppComponents, built eagerly in the static field instance,
 * holds a single object for each service, and every static getter reads that field on each call
 * and returns the matching member. The no-argument constructor supplies default implementations,
 * while the long constructor takes every dependency explicitly. A caller can therefore build an
 * instance from its own parts and assign it to instance, and all later getter calls see the
 * replacement. Three members, the bitmap store, function registry and layout listener registry,
 * come from field initializers, so each instance gets new ones and they cannot be passed in.
 */
package unnamed;

import android.os.Build;

public final class AppComponents
{

  /**
   * Created when the class is initialized, on the first access to any static member. It is not
   * final, so it can be replaced, but objects already fetched from the old instance stay with
   * whoever holds them.
   */
  public static AppComponents instance = new AppComponents();

  /**
   * Public final fields: the value fixed in the constructor can be read directly without the
   * static getters, and it never changes for this instance.
   */
  public final AdLog logger;
  public final DataBinder dataBinder;
  public final AdUtil adUtil;
  public final FileStore fileStore;
  public final ApiLevelUtil apiLevelUtil;
  public final TimerFactory timerFactory;
  public final NetworkClient networkClient;
  public final VolumeController volumeController;
  public final ClockSource clockSource;
  public final Clock clock;
  public final ResourceLoader resourceLoader;
  public final Scheduler scheduler;
  public final PolicyStore policyStore;
  public final PathResolver pathResolver;
  public final ThreadPool threadPool;
  public final MapLoader mapLoader;
  public final Serializer serializer;
  public final SessionStore sessionStore;
  public final Authenticator authenticator;
  public final ResultHandler resultHandler;
  public final ConfigLoader configLoader;
  public final JsonParser jsonParser;
  public final TimeProvider timeProvider;
  public final KeyManager keyManager;
  public final MessageQueue messageQueue;
  public final IdGenerator idGenerator;
  public final ViewUtils viewUtils;
  /**
   * Field initializers run inside the long constructor before its body, so these three exist on
   * every instance whichever constructor was used.
   */
  public final BitmapStore bitmapStore = new BitmapStore();
  public final FunctionRegistry functionRegistry = new FunctionRegistry();
  public final ViewListenerRegistry layoutListenerRegistry = new ViewListenerRegistry();

  public AppComponents() {
    // ApiLevelUtil is picked by passing the running device's SDK_INT to forApiLevel, so the
    // default instance depends on the platform version the process runs on.
    this(new AdLog(), new AuxiliaryService(), new DataBinder(), new SupportService(), new AdUtil(), new FileStore(), ApiLevelUtil.forApiLevel(Build.VERSION.SDK_INT), new TimerFactory(),
        new NetworkClient(), new VolumeController(), new ClockObserver(), new ClockSource(), ClockFactory.defaultClock(), new ResourceLoader(), new Scheduler(), new PolicyStore(), new PathResolver(),
        new LegacyComponent(), new ThreadPool(), new MapLoader(), new Serializer(), new SessionStore(), new Authenticator(), new ResultHandler(), new ConfigLoader(), new JsonParser(),
        new TimeProvider(), new KeyManager(), new MessageQueue(), new IdGenerator(), new ViewUtils());
  }

  /**
   * Assigns the arguments to the final fields without null checks, so a null passed here is
   * exactly what the matching getter later returns.
   */
  public AppComponents(AdLog logger, AuxiliaryService auxiliaryService, DataBinder dataBinder, SupportService supportService, AdUtil adUtil, FileStore fileStore, ApiLevelUtil apiLevelUtil, TimerFactory timerFactory, NetworkClient networkClient, VolumeController volumeController, ClockObserver clockObserver, ClockSource clockSource, Clock clock, ResourceLoader resourceLoader, Scheduler scheduler, PolicyStore policyStore, PathResolver pathResolver, LegacyComponent legacyComponent, ThreadPool threadPool, MapLoader mapLoader, Serializer serializer, SessionStore sessionStore, Authenticator authenticator, ResultHandler resultHandler, ConfigLoader configLoader, JsonParser jsonParser, TimeProvider timeProvider, KeyManager keyManager, MessageQueue messageQueue, IdGenerator idGenerator, ViewUtils viewUtils) {
    this.logger = logger;
    this.dataBinder = dataBinder;
    this.adUtil = adUtil;
    this.fileStore = fileStore;
    this.apiLevelUtil = apiLevelUtil;
    this.timerFactory = timerFactory;
    this.networkClient = networkClient;
    this.volumeController = volumeController;
    this.clockSource = clockSource;
    this.clock = clock;
    this.resourceLoader = resourceLoader;
    this.scheduler = scheduler;
    this.policyStore = policyStore;
    this.pathResolver = pathResolver;
    this.threadPool = threadPool;
    new ComponentInitializer();
    this.mapLoader = mapLoader;
    this.serializer = serializer;
    this.sessionStore = sessionStore;
    this.authenticator = authenticator;
    this.resultHandler = resultHandler;
    this.configLoader = configLoader;
    this.jsonParser = jsonParser;
    this.timeProvider = timeProvider;
    this.keyManager = keyManager;
    this.messageQueue = messageQueue;
    this.idGenerator = idGenerator;
    this.viewUtils = viewUtils;
  }

  static public KeyManager getKeyManager() {
    return instance.keyManager;
  }
  static public AdLog getLogger() {
    return instance.logger;
  }

  static public DataBinder getDataBinder() {
    return instance.dataBinder;
  }

  static public AdUtil getAdUtil() {
    return instance.adUtil;
  }

  static public FileStore getFileStore() {
    return instance.fileStore;
  }

  static public ApiLevelUtil getApiLevelUtil() {
    return instance.apiLevelUtil;
  }

  static public TimerFactory getTimerFactory() {
    return instance.timerFactory;
  }

  static public NetworkClient getNetworkClient() {
    return instance.networkClient;
  }

  /**
   * By default a new VolumeController.
   */
  static public VolumeController getVolumeController() {
    return instance.volumeController;
  }

  static public ClockSource getClockSource() {
    return instance.clockSource;
  }

  /**
   * By default ClockFactory.defaultClock(), the system clocks.
   */
  static public Clock getClock() {
    return instance.clock;
  }

  static public ResourceLoader getResourceLoader() {
    return instance.resourceLoader;
  }

  static public Scheduler getScheduler() {
    return instance.scheduler;
  }

  static public PolicyStore getPolicyStore() {
    return instance.policyStore;
  }

  static public PathResolver getPathResolver() {
    return instance.pathResolver;
  }

  static public ThreadPool getThreadPool() {
    return instance.threadPool;
  }

  static public MapLoader getMapLoader() {
    return instance.mapLoader;
  }

  static public Serializer getSerializer() {
    return instance.serializer;
  }

  static public JsonParser getJsonParser() {
    return instance.jsonParser;
  }

  static public SessionStore getSessionStore() {
    return instance.sessionStore;
  }

  static public Authenticator getAuthenticator() {
    return instance.authenticator;
  }

  static public ResultHandler getResultHandler() {
    return instance.resultHandler;
  }

  static public ConfigLoader getConfigLoader() {
    return instance.configLoader;
  }

  public static TimeProvider getTimeProvider() {
    return instance.timeProvider;
  }

  public static MessageQueue getMessageQueue() { return instance.messageQueue; }

  public static IdGenerator getIdGenerator() {
    return instance.idGenerator;
  }

  public static ViewUtils getViewUtils() {
    return instance.viewUtils;
  }
  /**
   * Returns the shared instance; calling it forces class initialization and with it the creation
   * of the default components.
   */
  public static AppComponents initialize() { return instance; }
  public static BitmapStore getBitmapStore() { return instance.bitmapStore; }
  public static FunctionRegistry getFunctionRegistry() { return instance.functionRegistry; }
  public static ViewListenerRegistry getLayoutListenerRegistry() { return instance.layoutListenerRegistry; }
  /**
   * Both this and getUtils return the same object as getApiLevelUtil.
   */
  public static ApiLevelUtil getViewTreeHelper() { return instance.apiLevelUtil; }
  public static ApiLevelUtil getUtils() { return instance.apiLevelUtil; }
}
