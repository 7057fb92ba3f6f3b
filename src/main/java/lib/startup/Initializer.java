/*
 * A startup component: dependencies lists the components to create first, then create builds its
 * value.
 */
package lib.startup;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

public interface Initializer<T> {

	@NonNull
	T create(@NonNull Context context);

	@NonNull
	List<Class<? extends Initializer<?>>> dependencies();
}
