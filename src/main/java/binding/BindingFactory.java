package binding;

import javax.inject.Provider;

/** A provider whose get() builds a new object from the providers it was given. */
public interface BindingFactory extends Provider {
}
