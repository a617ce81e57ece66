package cz.evdero.datasms;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "cz.sampleclient.datasms";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "sampleClientAppSampleClientServer";

  public static final int VERSION_CODE = 80035;

  public static final String VERSION_NAME = "8.0.35.13870_sampleclient";

  public static final String FLAVOR_app = "sampleClientApp";

  public static final String SERVER_URL = "https://sms-gateway.example:443/v2";

  public static final int SERVER_URL_VERSION = 1;

  public static final String REF_ID = "DSDataSMS_FCM";
  
  public static final boolean USE_COMMUNICATION_CERT = false;
  
  public static final boolean ENCRYPT_DATABASE = false;
  
  public static final boolean ENABLE_LOG_IN_RELEASE = true;

  public static final String FLAVOR_server = "sampleClientServer";
}
