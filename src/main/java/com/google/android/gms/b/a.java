package com.google.android.gms.b;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ben;

public interface a extends IInterface {
   class a_2 extends ben implements a {
      public a_2() {
         this.attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
      }

	   /**
	    * Returns null for a null binder and the local object when it already implements a.
	    * Otherwise it wraps the binder in a b proxy.
	    */
	   public static a a(IBinder binder) {
		   Object result;
		   if(binder == null) {
			   result = null;
		   } else {
			   IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
			   result = local;
			   if(!(local instanceof a)) {
				   result = new b(binder);
			   }
		   }

		   return (a)result;
	   }
   }
}
