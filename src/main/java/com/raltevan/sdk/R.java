package com.raltevan.sdk;

public final class R {
	  private R() {}

	  public static final class drawable {
		    private drawable() {}
		   
		    public static final int ic_launcher = 0x7f08016b;
			public static final int axisbank = 0x7f080080;
			public static final int payswiff = 0x7f080228;
			public static final int rblbank = 0x7f080237;
			
			public static final int ic_progressing = 0x7f08019d;
			
	  }
	  
	  public static final class string {
		    private string() {}

		    public static final int app_name = 0x7f100036;
			public static final int app_name_config = 0x7f100037;
	  }
	  
	  public static final class style {
		    private style() {}

		    public static final int AppTheme = 0x7f110007;
			public static final int AppBaseTheme = 0x7f110006;
			public static final int TransparentProgressDialog = 0x7f110197;
	  }
	  
	  public static final class raw {
		    private raw() {}
		    
		    public static final int beep = 0x7f0f0000;
		    public static final int click1 = 0x7f0f0002;
	  }
}
