package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ben;

public interface IObjectWrapper extends IInterface {
   class Stub extends ben implements IObjectWrapper {
      public Stub() {
         this.attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
      }

	   /**
	    * Returns null for a null binder and the local object when it already implements IObjectWrapper.
	    * Otherwise it wraps the binder in an ObjectWrapperProxy.
	    */
	   public static IObjectWrapper asInterface(IBinder binder) {
		   Object result;
		   if(binder == null) {
			   result = null;
		   } else {
			   IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
			   result = local;
			   if(!(local instanceof IObjectWrapper)) {
				   result = new ObjectWrapperProxy(binder);
			   }
		   }

		   return (IObjectWrapper)result;
	   }
   }
}
