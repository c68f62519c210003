/*
 * Defines the application-scoped MediatorManager bean for the Arc container and builds its
 * instances. The constructor turns each injection point of MediatorManager into a supplier of an
 * InjectableReferenceProvider. Some of these suppliers are passed in by the caller; the others are
 * built here from reflected fields, Instance types and qualifier literals. create() makes a
 * MediatorManager and fills its fields one at a time from those providers, each under a child of
 * the given creational context. destroy() calls shutdown and then releases that context, while
 * get(CreationalContext) returns a lazily built client proxy, and identity rests on a fixed
 * identifier string.
 */
package io.smallrye.reactive.messaging.extension;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.smallrye.reactive.messaging.ChannelRegistry;
import io.smallrye.reactive.messaging.MediatorFactory;
import io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Any_Shared_AnnotationLiteral;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.enterprise.inject.spi.BeanManager;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class MediatorManager_Bean implements InjectableBean, Supplier {
    /**
     * Bean types, set in the constructor to exactly Object and MediatorManager; the set is
     * unmodifiable, so getTypes can return it without copying.
     */
    private final Set types;
    /**
     * Cached client proxy; volatile so that a proxy published by one thread is seen fully built by
     * the others.
     */
    private volatile MediatorManager_ClientProxy proxy;
    /**
     * Each supplier below must yield an InjectableReferenceProvider for one MediatorManager field,
     * because create() casts to that type; a ClassCastException there is wrapped like any other
     * injection failure.
     */
    private final Supplier beanManagerSupplier;
    private final Supplier workerPoolRegistrySupplier;
    private final Supplier streamRegistarsSupplier;
    private final Supplier defaultBufferSizeLegacySupplier;
    private final Supplier defaultBufferSizeSupplier;
    private final Supplier convertersSupplier;
    private final Supplier healthSupplier;
    private final Supplier mediatorFactorySupplier;
    private final Supplier channelRegistrySupplier;
    private final Supplier decoratorsSupplier;

    private MediatorManager_ClientProxy proxy() {
        // Reads the volatile field once into a local, so the null check and the return use the
        // same reference.
        MediatorManager_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new MediatorManager_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * The six parameters are suppliers built by the caller; the remaining providers are assembled
     * here. Any Throwable, including ClassNotFoundException from Class.forName or a failed field
     * lookup, leaves through rethrow unchanged.
     */
    public MediatorManager_Bean(Supplier channelRegistry, Supplier defaultBufferSizeDelegate, Supplier defaultBufferSizeLegacyDelegate, Supplier health, Supplier mediatorFactory, Supplier workerPoolRegistry) {
        try {
            // Every Class.forName below uses the thread's context class loader, so the messaging
            // and CDI types must be visible from it when the bean is built.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // FixedValueSupplier holds one provider instance, so every create() call reuses the
            // same provider object.
            this.beanManagerSupplier = new FixedValueSupplier(new BeanManagerProvider());
            this.channelRegistrySupplier = channelRegistry;
            // The Instance<MessageConverter> type is built at run time; with initialize set to
            // true, loading also runs the classes' static initializers.
            ParameterizedTypeImpl convertersType = new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, classLoader), Class.forName("io.smallrye.reactive.messaging.MessageConverter", true, classLoader));
            HashSet convertersAnnotations = new HashSet();
            convertersAnnotations.add(InjectLiteral.INSTANCE);
            Field convertersField = Reflections.findField(MediatorManager.class, "converters");
            // The provider gets the type, the default qualifiers, this bean, the field's
            // annotations and the reflected field, so the injected Instance can describe its own
            // injection point.
            this.convertersSupplier = new FixedValueSupplier(new InstanceProvider(convertersType, Qualifiers.IP_DEFAULT_QUALIFIERS, this, convertersAnnotations, convertersField, -1));
            ParameterizedTypeImpl decoratorsType = new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, classLoader), Class.forName("io.smallrye.reactive.messaging.PublisherDecorator", true, classLoader));
            HashSet decoratorsAnnotations = new HashSet();
            decoratorsAnnotations.add(InjectLiteral.INSTANCE);
            Field decoratorsField = Reflections.findField(MediatorManager.class, "decorators");
            this.decoratorsSupplier = new FixedValueSupplier(new InstanceProvider(decoratorsType, Qualifiers.IP_DEFAULT_QUALIFIERS, this, decoratorsAnnotations, decoratorsField, -1));
            // The qualifier set holds only the ConfigProperty literal with the key and default
            // "128". The annotation set below repeats it and adds @Inject, because it lists every
            // annotation on the field.
            HashSet defaultBufferSizeQualifiers = new HashSet();
            defaultBufferSizeQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("128", "mp.messaging.emitter.default-buffer-size"));
            HashSet defaultBufferSizeAnnotations = new HashSet();
            defaultBufferSizeAnnotations.add(InjectLiteral.INSTANCE);
            defaultBufferSizeAnnotations.add(new ConfigProperty_Shared_AnnotationLiteral("128", "mp.messaging.emitter.default-buffer-size"));
            Field defaultBufferSizeField = Reflections.findField(MediatorManager.class, "defaultBufferSize");
            // The delegate passed in is wrapped so that the value lookup sees this int field as
            // the current injection point; Integer.TYPE stands for the primitive int.
            this.defaultBufferSizeSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, defaultBufferSizeDelegate, Integer.TYPE, defaultBufferSizeQualifiers, defaultBufferSizeAnnotations, defaultBufferSizeField, -1));
            // Same pattern as defaultBufferSize, but for the smallrye-prefixed key. Both fields
            // are filled independently and share the same default.
            HashSet defaultBufferSizeLegacyQualifiers = new HashSet();
            defaultBufferSizeLegacyQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("128", "smallrye.messaging.emitter.default-buffer-size"));
            HashSet defaultBufferSizeLegacyAnnotations = new HashSet();
            defaultBufferSizeLegacyAnnotations.add(InjectLiteral.INSTANCE);
            defaultBufferSizeLegacyAnnotations.add(new ConfigProperty_Shared_AnnotationLiteral("128", "smallrye.messaging.emitter.default-buffer-size"));
            Field defaultBufferSizeLegacyField = Reflections.findField(MediatorManager.class, "defaultBufferSizeLegacy");
            this.defaultBufferSizeLegacySupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, defaultBufferSizeLegacyDelegate, Integer.TYPE, defaultBufferSizeLegacyQualifiers, defaultBufferSizeLegacyAnnotations, defaultBufferSizeLegacyField, -1));
            this.healthSupplier = health;
            this.mediatorFactorySupplier = mediatorFactory;
            // Unlike the other Instance fields, this one uses the @Any qualifier instead of the
            // default qualifiers, so the Instance is not limited to default-qualified beans.
            HashSet streamRegistarsQualifiers = new HashSet();
            streamRegistarsQualifiers.add(Any.Literal.INSTANCE);
            ParameterizedTypeImpl streamRegistarsType = new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, classLoader), Class.forName("io.smallrye.reactive.messaging.ChannelRegistar", true, classLoader));
            HashSet streamRegistarsAnnotations = new HashSet();
            streamRegistarsAnnotations.add(new Any_Shared_AnnotationLiteral());
            streamRegistarsAnnotations.add(InjectLiteral.INSTANCE);
            Field streamRegistarsField = Reflections.findField(MediatorManager.class, "streamRegistars");
            this.streamRegistarsSupplier = new FixedValueSupplier(new InstanceProvider(streamRegistarsType, streamRegistarsQualifiers, this, streamRegistarsAnnotations, streamRegistarsField, -1));
            this.workerPoolRegistrySupplier = workerPoolRegistry;
            HashSet types = new HashSet();
            types.add(Class.forName("java.lang.Object", true, classLoader));
            types.add(Class.forName("io.smallrye.reactive.messaging.extension.MediatorManager", true, classLoader));
            // The set is wrapped as unmodifiable, so callers of getTypes cannot change the bean's
            // types.
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable ex) {
            // rethrow always throws; the leading throw tells the compiler the catch block ends
            // abruptly, so the final fields need no assignment on that path.
            throw rethrow(ex);
        }
    }

    /**
     * The same string drives equals and hashCode, so beans compare by this value and not by object
     * identity.
     */
    public String getIdentifier() {
        return "3abace86d335bb8eea8c05697f522a66419111dc";
    }

    /**
     * As a Supplier, the bean returns itself, so it can be passed wherever a supplier of a
     * provider is expected, as this constructor's parameters are.
     */
    public Object get() {
        return this;
    }

    public void destroy(MediatorManager target, CreationalContext creationalContext) {
        // Shutdown runs before release, so the manager stops while the dependent objects created
        // for its fields are still alive.
        target.shutdown();
        creationalContext.release();
    }

    public void destroy(Object instance, CreationalContext creationalContext) {
        // Erased entry point; any instance that is not a MediatorManager fails the cast with
        // ClassCastException.
        destroy((MediatorManager) instance, creationalContext);
    }

    /**
     * Fields are injected in a fixed order. The first failure is wrapped in a RuntimeException
     * naming the field and aborts creation, leaving the instance discarded and any earlier
     * dependents attached to creationalContext.
     */
    public MediatorManager create(CreationalContext creationalContext) {
        MediatorManager instance = new MediatorManager();
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.beanManagerSupplier.get();
            // A child context ties dependent objects made by the provider to the parent, so
            // releasing the parent in destroy() also releases them.
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            instance.beanManager = (BeanManager) provider.get(ctx);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.spi.BeanManager io.smallrye.reactive.messaging.extension.MediatorManager.beanManager", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.channelRegistrySupplier.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            instance.channelRegistry = (ChannelRegistry) provider.get(ctx);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting io.smallrye.reactive.messaging.ChannelRegistry io.smallrye.reactive.messaging.extension.MediatorManager.channelRegistry", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.convertersSupplier.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            instance.converters = (Instance) provider.get(ctx);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.smallrye.reactive.messaging.MessageConverter> io.smallrye.reactive.messaging.extension.MediatorManager.converters", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.decoratorsSupplier.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            instance.decorators = (Instance) provider.get(ctx);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.smallrye.reactive.messaging.PublisherDecorator> io.smallrye.reactive.messaging.extension.MediatorManager.decorators", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.defaultBufferSizeSupplier.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            // The Integer from the provider is unboxed into an int field, so a null result throws
            // NullPointerException, which is wrapped like any other failure.
            instance.defaultBufferSize = (Integer) provider.get(ctx);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting int io.smallrye.reactive.messaging.extension.MediatorManager.defaultBufferSize", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.defaultBufferSizeLegacySupplier.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            instance.defaultBufferSizeLegacy = (Integer) provider.get(ctx);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting int io.smallrye.reactive.messaging.extension.MediatorManager.defaultBufferSizeLegacy", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.healthSupplier.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            instance.health = (HealthCenter) provider.get(ctx);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting io.smallrye.reactive.messaging.extension.HealthCenter io.smallrye.reactive.messaging.extension.MediatorManager.health", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.mediatorFactorySupplier.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            instance.mediatorFactory = (MediatorFactory) provider.get(ctx);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting io.smallrye.reactive.messaging.MediatorFactory io.smallrye.reactive.messaging.extension.MediatorManager.mediatorFactory", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.streamRegistarsSupplier.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            instance.streamRegistars = (Instance) provider.get(ctx);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.smallrye.reactive.messaging.ChannelRegistar> io.smallrye.reactive.messaging.extension.MediatorManager.streamRegistars", e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.workerPoolRegistrySupplier.get();
            CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
            instance.workerPoolRegistry = (WorkerPoolRegistry) provider.get(ctx);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry io.smallrye.reactive.messaging.extension.MediatorManager.workerPoolRegistry", e);
        }
        return instance;
    }

    /**
     * Ignores the context argument and always returns the shared client proxy; this method never
     * calls create() itself.
     */
    public MediatorManager get(CreationalContext creationalContext) {
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        // The scope is ApplicationScoped, which is why callers get the client proxy from
        // get(CreationalContext) and never a raw instance.
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return MediatorManager.class;
    }

    public boolean equals(Object obj) {
        // Any InjectableBean reporting the same identifier counts as equal, even if it is a
        // different object or class.
        return Objects.referenceEquals(this, obj) || obj instanceof InjectableBean && "3abace86d335bb8eea8c05697f522a66419111dc".equals(((InjectableBean) obj).getIdentifier());
    }

    public int hashCode() {
        // Hashes the identifier string, which stays consistent with equals because equals compares
        // the same string.
        return "3abace86d335bb8eea8c05697f522a66419111dc".hashCode();
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException at the call site, the caller need not declare
        // it, and the original throwable is thrown unchanged through an unchecked cast.
        throw (T) thrown;
    }
}
