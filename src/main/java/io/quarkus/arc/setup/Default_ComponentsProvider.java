/*
 * Builds the dependency-injection components for the container: bean objects, event observers, an
 * empty list of contexts, an empty interceptor-binding map, and records of beans that were
 * dropped. getComponents fills one shared map, keyed by string identifiers, in three bean-adding
 * steps. It then reads that same map to attach observers to the beans that declare them, and fills
 * the removed-bean list in two further steps. A bean that depends on others receives the earlier
 * map entries cast to Supplier, so each entry must be put before any later get reads its key.
 * Removed-bean records load their types by name, and any failure there is rethrown unchanged.
 */
package io.quarkus.arc.setup;

import io.netty.channel.EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean;
import io.netty.channel.EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.generator.Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean;
import io.quarkus.arc.impl.ActivateRequestContextInterceptor_Bean;
import io.quarkus.arc.impl.LockInterceptor_Bean;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.RemovedBeanImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.arc.runtime.LifecycleEventRunner_Bean;
import io.quarkus.hibernate.validator.runtime.ValidatorProvider_Bean;
import io.quarkus.hibernate.validator.runtime.ValidatorProvider_ProducerMethod_factory_3ae745c1bb12360b4c67caf42a9d566803dbaeb0_Bean;
import io.quarkus.hibernate.validator.runtime.ValidatorProvider_ProducerMethod_validator_5376e53f1915ef8477aaa052d64558786ce95c17_Bean;
import io.quarkus.hibernate.validator.runtime.interceptor.MethodValidationInterceptor_Bean;
import io.quarkus.hibernate.validator.runtime.jaxrs.JaxrsEndPointValidationInterceptor_Bean;
import io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport_fa544f17f581a65b92dc53e1750aa88e6889125c_Synthetic_Bean;
import io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyContextLocaleResolver_Bean;
import io.quarkus.jackson.ObjectMapperProducer_Bean;
import io.quarkus.jackson.ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean;
import io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean;
import io.quarkus.kafka.client.runtime.KafkaRuntimeConfigProducer_Bean;
import io.quarkus.kafka.client.runtime.KafkaRuntimeConfigProducer_ProducerMethod_createKafkaRuntimeConfig_a41e84eb561a7ef6e6a9dc4dd24b6a5910ca2e7f_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle_Observer_onApplicationStart_4e8937813d9e8faff65c3c07f88fa96615b70e70;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean;
import io.quarkus.vertx.runtime.VertxProducer_Bean;
import io.quarkus.vertx.runtime.VertxProducer_Observer_undeployVerticles_fda2b2454e6ce0536013345bb7220782b683de7e;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_axleEventBus_22e5199cb197241a6ed9918c5c1fb778c137058b_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_axle_0e5be0f8623c114994e268d0facabac8dc8a9d04_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_eventbus_92174a3813c41f170602a2a19998deea8f7eeb18_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutinyEventBus_65fcf7e1f3e3ede9a22f691ca70366b9564c7aad_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutiny_d5befbd244a8a884fd08fff108d174c7e738c2d3_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_rxEventBus_382d702496a3adb93b5abb1e6d09df7ee08115ba_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_rx_02c8a87d98eebd4229185a5c68ec92a71d190811_Bean;
import io.smallrye.config.inject.ConfigProducer_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_getConfig_3239e733560478b1cd66965e2a7b33065ff9aa4c_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_getIntegerValue_a0ba5104b15a40c40426fad85f1e1655fc3ae052_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean;
import io.smallrye.context.SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean;
import io.smallrye.context.impl.cdi.SmallRyeCurrentThreadContextInterceptor_Bean;
import io.smallrye.health.AsyncHealthCheckFactory_Bean;
import io.smallrye.health.SmallRyeHealthReporter_Bean;
import io.smallrye.health.registry.LivenessHealthRegistry_Bean;
import io.smallrye.health.registry.ReadinessHealthRegistry_Bean;
import io.smallrye.reactive.messaging.MediatorFactory_Bean;
import io.smallrye.reactive.messaging.connectors.ExecutionHolder_Bean;
import io.smallrye.reactive.messaging.connectors.ExecutionHolder_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27;
import io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry_Bean;
import io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27;
import io.smallrye.reactive.messaging.extension.HealthCenter_Bean;
import io.smallrye.reactive.messaging.extension.MediatorManager_Bean;
import io.smallrye.reactive.messaging.health.SmallRyeReactiveMessagingLivenessCheck_Bean;
import io.smallrye.reactive.messaging.health.SmallRyeReactiveMessagingReadinessCheck_Bean;
import io.smallrye.reactive.messaging.impl.ConfiguredChannelFactory_Bean;
import io.smallrye.reactive.messaging.impl.InternalChannelRegistry_Bean;
import io.smallrye.reactive.messaging.impl.LegacyConfiguredChannelFactory_Bean;
import io.smallrye.reactive.messaging.kafka.KafkaCDIEvents_Bean;
import io.smallrye.reactive.messaging.kafka.KafkaConnector_Bean;
import io.smallrye.reactive.messaging.kafka.KafkaConnector_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27;
import io.smallrye.reactive.messaging.kafka.converters.ConsumerRecordConverter_Bean;
import io.smallrye.reactive.messaging.kafka.converters.RecordConverter_Bean;
import io.vertx.core.Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;
import org.eclipse.microprofile.reactive.messaging.Channel_Shared_AnnotationLiteral;
import org.kie.kogito.explainability.ExplanationServiceImpl_Bean;
import org.kie.kogito.explainability.LimeExplainerProducer_Bean;
import org.kie.kogito.explainability.LimeExplainerProducer_ProducerMethod_produce_d87d47e44b01ecac31bb933ab75f3cda86880179_Bean;
import org.kie.kogito.explainability.PredictionProviderFactoryImpl_Bean;
import org.kie.kogito.explainability.messaging.ExplainabilityMessagingHandler_Bean;

/**
 * Implements the ComponentsProvider contract through a single public method. The class has no
 * fields, so each call to getComponents builds new collections and new bean instances rather than
 * returning shared ones.
 */
public class Default_ComponentsProvider
        implements ComponentsProvider {

    /**
     * The call order here is required. The three addBeans steps read keys put by the steps before
     * them, and addObservers1 reads keys from addBeans1 and addBeans2. The two removed-bean steps
     * never touch the bean map, but either one can throw, and then no Components object is
     * returned.
     */
    @Override
    public Components getComponents() {
        // A raw map from string key to bean object. HashMap.get returns null for a key that was
        // never put, and that null would then be cast and passed on as a dependency. A second put
        // under the same key would replace the stored bean, but any bean already built from it
        // would keep the old instance.
        HashMap beans = new HashMap();
        // Must run first. For example, the PredictionProviderFactoryImpl bean built in addBeans2
        // reads the mutiny, thread-context and managed-executor entries that only this step puts.
        this.addBeans1(beans);
        // addBeans2 reads entries from addBeans1 as well as its own. addBeans3 reads the
        // ResteasyConfigSupport synthetic bean and the validator producer-method bean, both put in
        // addBeans1, so neither call can move ahead of addBeans1.
        this.addBeans2(beans);
        this.addBeans3(beans);
        // Observers are built from bean entries such as the reactive messaging lifecycle and
        // KafkaConnector beans. Both of those are put in addBeans2, so this call must come after
        // the bean steps or it would pass null suppliers.
        ArrayList observers = new ArrayList();
        this.addObservers1(beans, observers);
        // Neither contexts nor interceptorBindings is filled anywhere in this class; both reach
        // Components empty.
        ArrayList contexts = new ArrayList();
        HashMap interceptorBindings = new HashMap();
        // The removed-bean list is filled in two steps, and the second appends after the first. A
        // class that cannot be loaded in either step aborts getComponents with the original
        // exception.
        ArrayList removedBeans = new ArrayList();
        this.addRemovedBeans1(removedBeans);
        this.addRemovedBeans2(removedBeans);
        // beans.values() is the map's value view, so its iteration order follows hashing of the
        // keys, not the order in which the beans were put.
        return new Components(beans.values(), observers, contexts, interceptorBindings,
                removedBeans);
    }

    /**
     * Puts beans that take no arguments, plus beans whose dependencies were put earlier in this
     * same method. The locals first, second and so on are reused: each is reassigned from the map
     * just before the constructor call that consumes it. Each cast to Supplier succeeds only if
     * the stored bean implements Supplier; otherwise a ClassCastException is thrown at that line.
     */
    private void addBeans1(Map beans) {
        beans.put("7f01717766ad602cbb8025e03fed6aba9823b38b",
                new ObjectMapperProducer_Bean());
        beans.put("6e980d12296da10b0091be87bd6d39b111ac5923",
                new ConfigProducer_Bean());
        beans.put("64b7e05462cc2e59baedc4ba6ba14a02c0accb4c",
                new KafkaCDIEvents_Bean());
        // Reads back the ConfigProducer entry put two steps above. That bean object itself becomes
        // the supplier handed to the string config-property producer-method bean.
        Object first = beans.get("6e980d12296da10b0091be87bd6d39b111ac5923");
        beans.put("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89",
                new ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean((Supplier) first));
        beans.put("ebd8d2e234fe30ef91ad56fbe22532708a21ec71",
                new SmallRyeContextPropagationProvider_Bean());
        beans.put("9668042d4e9a29d5b4421f8667371f65e67c4c7a",
                new RouterProducer_Bean());
        // AsyncHealthCheckFactory takes the string config-property producer-method bean put just
        // above, not ConfigProducer itself. Moving this block above that put would pass null.
        first = beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        beans.put("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c",
                new AsyncHealthCheckFactory_Bean((Supplier) first));
        // HealthCenter_Bean takes no arguments, but the MediatorManager bean and both messaging
        // health checks read it later.
        beans.put("bcd8482aff758267c396b260ac0902d8b2f5b81c",
                new HealthCenter_Bean());
        beans.put("2add03542ce385de9ae43b9b37d1137370f8aaf2",
                new ValidatorProvider_Bean());
        beans.put("fa544f17f581a65b92dc53e1750aa88e6889125c",
                new ResteasyConfigSupport_fa544f17f581a65b92dc53e1750aa88e6889125c_Synthetic_Bean());
        // The ExecutionHolder entry is read by later beans: the Quarkus worker pool registry,
        // KafkaConnector and WorkerPoolRegistry. It is also read by its own terminate observer.
        beans.put("40d44274565feb5cea0ada14d7f39af6f9b2ce69",
                new ExecutionHolder_Bean());
        // VertxProducer_Bean is the declaring bean for every Vert.x producer-method bean below and
        // for the undeploy observer. Its key is read repeatedly for those.
        beans.put("26151128ac38f9bc3bae39c3d74d2b62ff51e516",
                new VertxProducer_Bean());
        beans.put("080bb5baab42603955814a9135712b6176d3f167",
                new InternalChannelRegistry_Bean());
        beans.put("9260aa608251c44230eeb9b234f605844a7622bf",
                new CurrentVertxRequest_Bean());
        beans.put("771dd850e3b041adfff74dbb60e0493a0cf8ffc1",
                new MediatorFactory_Bean());
        // The validator producer-method bean is built from ValidatorProvider_Bean, put earlier in
        // this method. Its key is read again by MethodValidationInterceptor in addBeans2 and by
        // the JAX-RS validation interceptor in addBeans3.
        first = beans.get("2add03542ce385de9ae43b9b37d1137370f8aaf2");
        beans.put("abbe9edf6c846f89e1a01c995c1415d62c4926e2",
                new ValidatorProvider_ProducerMethod_validator_5376e53f1915ef8477aaa052d64558786ce95c17_Bean((Supplier) first));
        // KafkaRuntimeConfigProducer_Bean is only consumed in addBeans2, by its
        // createKafkaRuntimeConfig producer-method bean.
        beans.put("dd788bcb4692a49be2ad46b327666c79b58296cb",
                new KafkaRuntimeConfigProducer_Bean());
        // The same AsyncHealthCheckFactory entry feeds both the liveness registry here and the
        // readiness registry three steps down. Both registries therefore receive the same instance
        // as their supplier.
        first = beans.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c");
        beans.put("fe001ea39522cf1b4389c03c7793eaddff41b8e3",
                new LivenessHealthRegistry_Bean((Supplier) first));
        // The ObjectMapper producer-method bean depends on ObjectMapperProducer_Bean, the first
        // entry put in this method. The explainability messaging handler reads it later, in
        // addBeans2.
        first = beans.get("7f01717766ad602cbb8025e03fed6aba9823b38b");
        beans.put("f88ee0f3147467fb5d6ddd8743b8232795b4dbb2",
                new ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean((Supplier) first));
        first = beans.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c");
        beans.put("12876ccbd77bc29bbf0f232613c8bb8ed37da02e",
                new ReadinessHealthRegistry_Bean((Supplier) first));
        beans.put("0505f622115eaa262b210fc3b01d9d188e2c3191",
                new SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean());
        // The getIntegerValue producer-method bean is declared by ConfigProducer_Bean. Its key is
        // then read by MediatorManager, LimeExplainerProducer and the health reporter, so it has
        // to exist before all of them.
        first = beans.get("6e980d12296da10b0091be87bd6d39b111ac5923");
        beans.put("7614d554465a42123af466f0ff9687b05f2d2ff7",
                new ConfigProducer_ProducerMethod_getIntegerValue_a0ba5104b15a40c40426fad85f1e1655fc3ae052_Bean((Supplier) first));
        // The synthetic Vertx bean takes no arguments. Several producer-method beans receive it as
        // their second supplier.
        beans.put("7c31d5064e6d5db248fafa10f188ca6323f3f983",
                new Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean());
        // The thread-context producer-method bean depends on
        // SmallRyeContextPropagationProvider_Bean, put near the top of this method.
        // PredictionProviderFactoryImpl consumes it in addBeans2.
        first = beans.get("ebd8d2e234fe30ef91ad56fbe22532708a21ec71");
        beans.put("aae49735de9751589ef161fe3527821f203be213",
                new SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean((Supplier) first));
        // The mutiny producer-method bean takes two suppliers: VertxProducer_Bean as its declaring
        // bean and the synthetic Vertx bean. The same pair is used for the axle and rx producers
        // below and for the plain eventbus producer in addBeans2.
        first = beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        Object second = beans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
        beans.put("34fb3aad379eaf11b2702022450ef49495a58440",
                new VertxProducer_ProducerMethod_mutiny_d5befbd244a8a884fd08fff108d174c7e738c2d3_Bean((Supplier) first,
                        (Supplier) second));
        // QuarkusWorkerPoolRegistry_Bean is built from the ExecutionHolder entry. Both the
        // MediatorManager bean and a terminate observer read this registry afterwards.
        first = beans.get("40d44274565feb5cea0ada14d7f39af6f9b2ce69");
        second = beans.get("40d44274565feb5cea0ada14d7f39af6f9b2ce69");
        beans.put("fe0001539eb129185d635db01a0b8cbb568da961",
                new QuarkusWorkerPoolRegistry_Bean((Supplier) first,
                        (Supplier) second));
        // Same two inputs as the mutiny producer above. The axle event bus producer in addBeans2
        // then depends on the result stored under this key.
        first = beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        second = beans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
        beans.put("fae48a4292f4efd28662a4fa743d0fc6ac5d66e3",
                new VertxProducer_ProducerMethod_axle_0e5be0f8623c114994e268d0facabac8dc8a9d04_Bean((Supplier) first,
                        (Supplier) second));
        // MediatorManager takes six suppliers, all put earlier in this method: the channel
        // registry, the integer-value producer bean, HealthCenter, MediatorFactory and the Quarkus
        // worker pool registry. That registry is put only two steps above, so moving this block
        // upward would pass null.
        first = beans.get("080bb5baab42603955814a9135712b6176d3f167");
        second = beans.get("7614d554465a42123af466f0ff9687b05f2d2ff7");
        Object third = beans.get("7614d554465a42123af466f0ff9687b05f2d2ff7");
        Object fourth = beans.get("bcd8482aff758267c396b260ac0902d8b2f5b81c");
        Object fifth = beans.get("771dd850e3b041adfff74dbb60e0493a0cf8ffc1");
        Object sixth = beans.get("fe0001539eb129185d635db01a0b8cbb568da961");
        beans.put("3abace86d335bb8eea8c05697f522a66419111dc",
                new MediatorManager_Bean((Supplier) first, (Supplier) second,
                        (Supplier) third, (Supplier) fourth,
                        (Supplier) fifth, (Supplier) sixth));
        // The rx producer-method bean is later read by the rx event bus producer in addBeans2.
        first = beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        second = beans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
        beans.put("2a2cbd7593441d92d64533e65d30b5eb4b902116",
                new VertxProducer_ProducerMethod_rx_02c8a87d98eebd4229185a5c68ec92a71d190811_Bean((Supplier) first,
                        (Supplier) second));
        // LimeExplainerProducer_Bean is built from the integer-value producer-method bean. Its own
        // produce method becomes a separate bean at the start of addBeans2.
        first = beans.get("7614d554465a42123af466f0ff9687b05f2d2ff7");
        second = beans.get("7614d554465a42123af466f0ff9687b05f2d2ff7");
        beans.put("76c7dd8bad8b4b1b36496f8e2b9149bffab08d45",
                new LimeExplainerProducer_Bean((Supplier) first,
                        (Supplier) second));
    }

    /**
     * Continues filling the same map. It assumes addBeans1 has already run on it, since most
     * constructors here read keys that only addBeans1 puts.
     */
    private void addBeans2(Map beans) {
        // All three inputs come from addBeans1: the mutiny producer, the thread-context producer
        // and the managed-executor synthetic bean.
        Object first = beans.get("34fb3aad379eaf11b2702022450ef49495a58440");
        Object second = beans.get("aae49735de9751589ef161fe3527821f203be213");
        Object third = beans.get("0505f622115eaa262b210fc3b01d9d188e2c3191");
        beans.put("8c9043bdb62ca60b2c2250a97fd91954e5efc36a",
                new PredictionProviderFactoryImpl_Bean((Supplier) first,
                        (Supplier) second, (Supplier) third));
        // A three-step chain where order matters. LimeExplainerProducer_Bean from addBeans1
        // declares the produce producer-method bean, and ExplanationServiceImpl then reads that
        // producer bean just after it is put.
        first = beans.get("76c7dd8bad8b4b1b36496f8e2b9149bffab08d45");
        beans.put("dcaf20fa65d282f68e665bb3a42e90563b1aea01",
                new LimeExplainerProducer_ProducerMethod_produce_d87d47e44b01ecac31bb933ab75f3cda86880179_Bean((Supplier) first));
        first = beans.get("dcaf20fa65d282f68e665bb3a42e90563b1aea01");
        beans.put("44822613ec702078bc220c9c5e599dc016207d0b",
                new ExplanationServiceImpl_Bean((Supplier) first));
        beans.put("46755e4d44a5b0843cd33f11fa154d3a612768c5",
                new ConfiguredChannelFactory_Bean());
        beans.put("51cd441efb5f4dfe04ccd2c639bfdb02cd1a43bc",
                new LegacyConfiguredChannelFactory_Bean());
        // Both messaging health checks take HealthCenter_Bean from addBeans1: the readiness check
        // here, the liveness check further down.
        first = beans.get("bcd8482aff758267c396b260ac0902d8b2f5b81c");
        beans.put("73f340e95691c56f71646cb78b5344386b570e5c",
                new SmallRyeReactiveMessagingReadinessCheck_Bean((Supplier) first));
        beans.put("9ba5dc69b94bc805862edc7b57f3fe6938d28ae4",
                new ConsumerRecordConverter_Bean());
        beans.put("1c066bdf0dd614c35326c8100049b18c89db0cd5",
                new ResteasyContextLocaleResolver_Bean());
        beans.put("12fc2402a40566a35aaf6bd0cacea9be4bc27e02",
                new LifecycleEventRunner_Bean());
        // The lifecycle bean wraps MediatorManager_Bean. addObservers1 later reads this entry to
        // build the application-start observer, so the lifecycle bean must exist before observers
        // are built.
        first = beans.get("3abace86d335bb8eea8c05697f522a66419111dc");
        beans.put("dcdb6ed10ad1f8a1ac8aaa961afaf54418d08cc9",
                new SmallRyeReactiveMessagingLifecycle_Bean((Supplier) first));
        // KafkaConnector takes the ExecutionHolder and KafkaCDIEvents entries, both put in
        // addBeans1. Its terminate observer is built from this entry later.
        first = beans.get("40d44274565feb5cea0ada14d7f39af6f9b2ce69");
        second = beans.get("64b7e05462cc2e59baedc4ba6ba14a02c0accb4c");
        beans.put("74497f51b2a30be0f52beb67aa06298d11892e43",
                new KafkaConnector_Bean((Supplier) first, (Supplier) second));
        beans.put("610ced57ddafeb1c60cb46c1e6651cc9e5c6cf7a",
                new RecordConverter_Bean());
        // WorkerPoolRegistry_Bean also takes ExecutionHolder, so that one instance ends up shared
        // by this registry, the Quarkus worker pool registry and KafkaConnector.
        first = beans.get("40d44274565feb5cea0ada14d7f39af6f9b2ce69");
        beans.put("553819a81c2730b27bddeb9aa61c841e75cdccd1",
                new WorkerPoolRegistry_Bean((Supplier) first));
        // The health reporter takes five suppliers: the async check factory, the string
        // config-property producer, the liveness and readiness registries, and the integer-value
        // producer. All of them come from addBeans1.
        first = beans.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c");
        second = beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        third = beans.get("fe001ea39522cf1b4389c03c7793eaddff41b8e3");
        Object fourth = beans.get("12876ccbd77bc29bbf0f232613c8bb8ed37da02e");
        Object fifth = beans.get("7614d554465a42123af466f0ff9687b05f2d2ff7");
        beans.put("33f68fc5dcbad20b8b7391bf05d322785d0983fe",
                new SmallRyeHealthReporter_Bean((Supplier) first,
                        (Supplier) second, (Supplier) third,
                        (Supplier) fourth, (Supplier) fifth));
        // The explainability handler takes three suppliers: the ObjectMapper producer-method bean
        // from addBeans1, plus ExplanationServiceImpl and PredictionProviderFactoryImpl put
        // earlier in this method. It must stay below both of those puts.
        first = beans.get("f88ee0f3147467fb5d6ddd8743b8232795b4dbb2");
        second = beans.get("44822613ec702078bc220c9c5e599dc016207d0b");
        third = beans.get("8c9043bdb62ca60b2c2250a97fd91954e5efc36a");
        beans.put("c25940760e71e843976fdfa500e5945b9a1ce6f8",
                new ExplainabilityMessagingHandler_Bean((Supplier) first,
                        (Supplier) second, (Supplier) third));
        first = beans.get("bcd8482aff758267c396b260ac0902d8b2f5b81c");
        beans.put("39aa2d28a3930e1c4c027cb5253814afff979fad",
                new SmallRyeReactiveMessagingLivenessCheck_Bean((Supplier) first));
        beans.put("fa01c1511a5093e7091f7f1aaf486740f49a1ec2",
                new RegisterSerializersAndDeserializersCustomizer_Bean());
        // The createKafkaRuntimeConfig producer-method bean is declared by
        // KafkaRuntimeConfigProducer_Bean from addBeans1.
        first = beans.get("dd788bcb4692a49be2ad46b327666c79b58296cb");
        beans.put("7b1162b3ccfd5185f9db5e9e5bd2401482a0f18d",
                new KafkaRuntimeConfigProducer_ProducerMethod_createKafkaRuntimeConfig_a41e84eb561a7ef6e6a9dc4dd24b6a5910ca2e7f_Bean((Supplier) first));
        // The axle event bus producer takes VertxProducer_Bean and the axle producer-method bean,
        // not the synthetic Vertx bean. The rx and mutiny event bus producers below follow the
        // same shape with their matching producer beans.
        first = beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        second = beans.get("fae48a4292f4efd28662a4fa743d0fc6ac5d66e3");
        beans.put("c7faeb8315341d07043744c0aecc568677ecad64",
                new VertxProducer_ProducerMethod_axleEventBus_22e5199cb197241a6ed9918c5c1fb778c137058b_Bean((Supplier) first,
                        (Supplier) second));
        first = beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        second = beans.get("2a2cbd7593441d92d64533e65d30b5eb4b902116");
        beans.put("2eddcd9cdca607d5b60f12ba657bbe9cb9252059",
                new VertxProducer_ProducerMethod_rxEventBus_382d702496a3adb93b5abb1e6d09df7ee08115ba_Bean((Supplier) first,
                        (Supplier) second));
        first = beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        second = beans.get("34fb3aad379eaf11b2702022450ef49495a58440");
        beans.put("10f2575aaf9feaed9befd21496022a99c743946b",
                new VertxProducer_ProducerMethod_mutinyEventBus_65fcf7e1f3e3ede9a22f691ca70366b9564c7aad_Bean((Supplier) first,
                        (Supplier) second));
        // Unlike the three wrapped event bus producers above, the plain eventbus producer takes
        // the synthetic Vertx bean directly as its second supplier.
        first = beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        second = beans.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
        beans.put("6edab999acfb68134b0573a83e11204e293dc7da",
                new VertxProducer_ProducerMethod_eventbus_92174a3813c41f170602a2a19998deea8f7eeb18_Bean((Supplier) first,
                        (Supplier) second));
        // The getConfig producer-method bean shares its declaring ConfigProducer_Bean with the
        // string and integer producers from addBeans1.
        first = beans.get("6e980d12296da10b0091be87bd6d39b111ac5923");
        beans.put("4689fc41fd78e6d0859b96f56865a75ccd1dde11",
                new ConfigProducer_ProducerMethod_getConfig_3239e733560478b1cd66965e2a7b33065ff9aa4c_Bean((Supplier) first));
        first = beans.get("9668042d4e9a29d5b4421f8667371f65e67c4c7a");
        beans.put("2f4cbcc73234827699a8552d22b09a89e86fc75b",
                new RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean((Supplier) first));
        // The validator factory producer depends on ValidatorProvider_Bean, the same declaring
        // bean as the validator producer put in addBeans1.
        first = beans.get("2add03542ce385de9ae43b9b37d1137370f8aaf2");
        beans.put("5727a80426e553b1a988d095813529312eeda91a",
                new ValidatorProvider_ProducerMethod_factory_3ae745c1bb12360b4c67caf42a9d566803dbaeb0_Bean((Supplier) first));
        first = beans.get("9260aa608251c44230eeb9b234f605844a7622bf");
        beans.put("829d4c411ba464dc4404d780931853771c3a2740",
                new CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean((Supplier) first));
        // These three synthetic beans take no constructor arguments, and nothing else in this
        // class reads their keys.
        beans.put("1db071b8dcb8b723de56cb86df6920a2d21e0e9c",
                new Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean());
        beans.put("6ef9dd9271a740aaa271e8a1efa2231088d015f4",
                new EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean());
        beans.put("e0d9529bd8e82f33c3bbdde0861773027f3f2e0a",
                new EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean());
        // MethodValidationInterceptor receives the validator producer-method bean from addBeans1
        // as its only supplier.
        first = beans.get("abbe9edf6c846f89e1a01c995c1415d62c4926e2");
        beans.put("e67892adffbbe5c526e5ca59ba4ae77d2b01ebe4",
                new MethodValidationInterceptor_Bean((Supplier) first));
    }

    /**
     * Puts the remaining interceptor beans. Only the JAX-RS validation interceptor has
     * dependencies, and it reads two entries put by addBeans1.
     */
    private void addBeans3(Map beans) {
        beans.put("265f70500b5c319107189b4d187fe5f30f2cb0f4",
                new LockInterceptor_Bean());
        // Reads the ResteasyConfigSupport synthetic bean and the validator producer-method bean.
        // Both must already be in the map, or null is passed.
        Object first = beans.get("fa544f17f581a65b92dc53e1750aa88e6889125c");
        Object second = beans.get("abbe9edf6c846f89e1a01c995c1415d62c4926e2");
        beans.put("88794543a5dab8377d0431a919f007055f763e69",
                new JaxrsEndPointValidationInterceptor_Bean((Supplier) first,
                        (Supplier) second));
        beans.put("867583f5d9cd0caa502cc14d54a418974863a0e3",
                new SmallRyeCurrentThreadContextInterceptor_Bean());
        beans.put("dbf1993ec212e2fe67e79bbe5aaa6fa38a029def",
                new ActivateRequestContextInterceptor_Bean());
    }

    /**
     * Builds six observers, each from the bean that declares its observer method, and appends them
     * in the order shown. Every key read here must already hold a bean, since a missing key passes
     * null into the observer's constructor.
     */
    private void addObservers1(Map beans, List observers) {
        // The application-start observer uses the lifecycle bean put in addBeans2.
        Object bean = beans.get("dcdb6ed10ad1f8a1ac8aaa961afaf54418d08cc9");
        observers.add(new SmallRyeReactiveMessagingLifecycle_Observer_onApplicationStart_4e8937813d9e8faff65c3c07f88fa96615b70e70((Supplier) bean));
        // The KafkaConnector terminate observer uses the connector bean put in addBeans2.
        bean = beans.get("74497f51b2a30be0f52beb67aa06298d11892e43");
        observers.add(new KafkaConnector_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27((Supplier) bean));
        // The undeploy-verticles observer is declared on VertxProducer_Bean from addBeans1.
        bean = beans.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        observers.add(new VertxProducer_Observer_undeployVerticles_fda2b2454e6ce0536013345bb7220782b683de7e((Supplier) bean));
        // These three terminate observers use, in turn, the Quarkus worker pool registry,
        // ExecutionHolder and WorkerPoolRegistry. The first two come from addBeans1, the last from
        // addBeans2.
        bean = beans.get("fe0001539eb129185d635db01a0b8cbb568da961");
        observers.add(new QuarkusWorkerPoolRegistry_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27((Supplier) bean));
        bean = beans.get("40d44274565feb5cea0ada14d7f39af6f9b2ce69");
        observers.add(new ExecutionHolder_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27((Supplier) bean));
        bean = beans.get("553819a81c2730b27bddeb9aa61c841e75cdccd1");
        observers.add(new WorkerPoolRegistry_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27((Supplier) bean));
    }

    /**
     * Appends one RemovedBeanImpl per dropped bean, each built from four parts: kind, a
     * description string, its bean types and its qualifiers. The kind is null for class beans such
     * as ChannelProducer. The description is null for synthetic entries, and qualifiers are null
     * where the entry has none. Every type is loaded by name.
     */
    private void addRemovedBeans1(List removedBeans) {
        try {
            // Class.forName with true initializes each class it loads through this class loader. A
            // missing class raises ClassNotFoundException, and a failing static initializer raises
            // ExceptionInInitializerError. Both are caught at the end.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Generic types are written as a raw class plus one TypeVariableImpl named T, whose
            // bound array holds only Object. Multi here therefore becomes Multi<T>.
            Class type = Object.class;
            HashSet types = new HashSet();
            ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl(Class.forName("io.smallrye.mutiny.Multi",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("org.reactivestreams.Publisher",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            // Each qualifier set is filled and then wrapped unmodifiable. The local is reassigned
            // to the wrapper, so the only reference to the mutable set is inside that wrapper.
            Set qualifiers = new HashSet();
            // Channel literal built with an empty string. The same form is used for every
            // current-API channel entry below.
            Channel_Shared_AnnotationLiteral channel = new Channel_Shared_AnnotationLiteral("");
            qualifiers.add(channel);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            InjectableBean.Kind kind = InjectableBean.Kind.PRODUCER_METHOD;
            RemovedBeanImpl removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.reactive.messaging.extension.ChannelProducer#produceMulti()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            // A fresh set is made for every entry, so no two RemovedBeanImpl objects are given the
            // same set instance.
            types = new HashSet();
            type = Class.forName("io.smallrye.reactive.messaging.extension.ChannelProducer",
                    true, classLoader);
            types.add(type);
            // Class-bean entries pass null for both kind and qualifiers and use the class name
            // itself as the description.
            removedBean = new RemovedBeanImpl(null,
                    "io.smallrye.reactive.messaging.extension.ChannelProducer",
                    types, null);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.quarkus.runtime.shutdown.ShutdownConfig",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            // Synthetic entries pass null description and null qualifiers, so they are told apart
            // only by their single loaded type.
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
            // The Character entry lists Serializable, Comparable<Character> and Character itself.
            // Comparable gets a concrete Class argument rather than a type variable.
            types = new HashSet();
            type = Class.forName("java.io.Serializable", true, classLoader);
            types.add(type);
            parameterized = new ParameterizedTypeImpl(Class.forName("java.lang.Comparable",
                    true, classLoader), new Type[]{
                    Class.forName("java.lang.Character", true, classLoader)});
            types.add(parameterized);
            type = Class.forName("java.lang.Character", true, classLoader);
            types.add(type);
            qualifiers = new HashSet();
            // Every config-property entry builds this literal with the same two string arguments.
            // The entries differ only in types and description.
            ConfigProperty_Shared_AnnotationLiteral configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "");
            qualifiers.add(configProperty);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.config.inject.ConfigProducer#produceCharacterConfigProperty()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            // The Emitter entry pairs Emitter<T> with the non-generic EmitterBehavior interface,
            // under an empty Channel qualifier.
            types = new HashSet();
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("org.eclipse.microprofile.reactive.messaging.Emitter",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Class.forName("io.smallrye.reactive.messaging.EmitterBehavior",
                    true, classLoader);
            types.add(type);
            qualifiers = new HashSet();
            channel = new Channel_Shared_AnnotationLiteral("");
            qualifiers.add(channel);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.reactive.messaging.extension.ChannelProducer#produceEmitter()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.quarkus.runtime.CommandLineRuntimeConfig",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.quarkus.runtime.ThreadPoolConfig",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("java.util.OptionalInt", true, classLoader);
            types.add(type);
            qualifiers = new HashSet();
            configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "");
            qualifiers.add(configProperty);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.config.inject.ConfigProducer#produceOptionalIntConfigProperty()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("java.util.OptionalDouble", true, classLoader);
            types.add(type);
            qualifiers = new HashSet();
            configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "");
            qualifiers.add(configProperty);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.config.inject.ConfigProducer#produceOptionalDoubleConfigProperty()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            // The Double entry carries four types: Number, Serializable, Double and
            // Comparable<Double>. Add order does not matter because the set is a HashSet.
            types = new HashSet();
            type = Class.forName("java.lang.Number", true, classLoader);
            types.add(type);
            type = Class.forName("java.io.Serializable", true, classLoader);
            types.add(type);
            type = Class.forName("java.lang.Double", true, classLoader);
            types.add(type);
            parameterized = new ParameterizedTypeImpl(Class.forName("java.lang.Comparable",
                    true, classLoader), new Type[]{
                    Class.forName("java.lang.Double", true, classLoader)});
            types.add(parameterized);
            qualifiers = new HashSet();
            configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "");
            qualifiers.add(configProperty);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.config.inject.ConfigProducer#produceDoubleConfigProperty()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("java.lang.Number", true, classLoader);
            types.add(type);
            type = Class.forName("java.io.Serializable", true, classLoader);
            types.add(type);
            parameterized = new ParameterizedTypeImpl(Class.forName("java.lang.Comparable",
                    true, classLoader), new Type[]{
                    Class.forName("java.lang.Float", true, classLoader)});
            types.add(parameterized);
            type = Class.forName("java.lang.Float", true, classLoader);
            types.add(type);
            qualifiers = new HashSet();
            configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "");
            qualifiers.add(configProperty);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.config.inject.ConfigProducer#produceFloatConfigProperty()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("java.lang.Number", true, classLoader);
            types.add(type);
            type = Class.forName("java.io.Serializable", true, classLoader);
            types.add(type);
            parameterized = new ParameterizedTypeImpl(Class.forName("java.lang.Comparable",
                    true, classLoader), new Type[]{
                    Class.forName("java.lang.Long", true, classLoader)});
            types.add(parameterized);
            type = Class.forName("java.lang.Long", true, classLoader);
            types.add(type);
            qualifiers = new HashSet();
            configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "");
            qualifiers.add(configProperty);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.config.inject.ConfigProducer#getLongValue()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            // Here Comparable<Byte> is added before Number, unlike the other numeric entries. In a
            // HashSet only membership counts, so the result matches the same pattern.
            types = new HashSet();
            parameterized = new ParameterizedTypeImpl(Class.forName("java.lang.Comparable",
                    true, classLoader), new Type[]{
                    Class.forName("java.lang.Byte", true, classLoader)});
            types.add(parameterized);
            type = Class.forName("java.lang.Number", true, classLoader);
            types.add(type);
            type = Class.forName("java.io.Serializable", true, classLoader);
            types.add(type);
            type = Class.forName("java.lang.Byte", true, classLoader);
            types.add(type);
            qualifiers = new HashSet();
            configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "");
            qualifiers.add(configProperty);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.config.inject.ConfigProducer#produceByteConfigProperty()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            // Flowable<T> and Publisher<T> are paired under the channel qualifier from the
            // io.smallrye.reactive.messaging.annotations package. It is written fully qualified
            // because the simple name is already imported from the microprofile package.
            types = new HashSet();
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("io.reactivex.Flowable", true,
                    classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("org.reactivestreams.Publisher",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            qualifiers = new HashSet();
            io.smallrye.reactive.messaging.annotations.Channel_Shared_AnnotationLiteral legacyChannel = new io.smallrye.reactive.messaging.annotations.Channel_Shared_AnnotationLiteral("");
            qualifiers.add(legacyChannel);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.reactive.messaging.extension.ChannelProducer#producePublisherWithLegacyChannelAnnotation()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            // A second Flowable entry. It carries only Flowable<T> and uses the current-API
            // Channel literal instead of the one from the annotations package.
            types = new HashSet();
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("io.reactivex.Flowable", true,
                    classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            qualifiers = new HashSet();
            channel = new Channel_Shared_AnnotationLiteral("");
            qualifiers.add(channel);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.reactive.messaging.extension.ChannelProducer#produceFlowable()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("java.lang.Number", true, classLoader);
            types.add(type);
            type = Class.forName("java.io.Serializable", true, classLoader);
            types.add(type);
            type = Class.forName("java.lang.Short", true, classLoader);
            types.add(type);
            parameterized = new ParameterizedTypeImpl(Class.forName("java.lang.Comparable",
                    true, classLoader), new Type[]{
                    Class.forName("java.lang.Short", true, classLoader)});
            types.add(parameterized);
            qualifiers = new HashSet();
            configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "");
            qualifiers.add(configProperty);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.config.inject.ConfigProducer#produceShortConfigProperty()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.smallrye.config.ConfigValue", true, classLoader);
            types.add(type);
            qualifiers = new HashSet();
            configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "");
            qualifiers.add(configProperty);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.config.inject.ConfigProducer#produceConfigValue()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.quarkus.runtime.BannerRuntimeConfig",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.quarkus.runtime.TopLevelRootConfig",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
            // LaunchModeProducer is recorded as a class bean. Its mode() producer method gets its
            // own entry in addRemovedBeans2.
            types = new HashSet();
            type = Class.forName("io.quarkus.arc.runtime.LaunchModeProducer",
                    true, classLoader);
            types.add(type);
            removedBean = new RemovedBeanImpl(null,
                    "io.quarkus.arc.runtime.LaunchModeProducer", types, null);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("java.util.OptionalLong", true, classLoader);
            types.add(type);
            qualifiers = new HashSet();
            configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "");
            qualifiers.add(configProperty);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.config.inject.ConfigProducer#produceOptionalLongConfigProperty()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.quarkus.runtime.logging.LogBuildTimeConfig",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.quarkus.vertx.http.runtime.HttpBuildTimeConfig",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
            // MutinyEmitter<T> together with EmitterBehavior, the same shape as the plain Emitter
            // entry above.
            types = new HashSet();
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("io.smallrye.reactive.messaging.MutinyEmitter",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Class.forName("io.smallrye.reactive.messaging.EmitterBehavior",
                    true, classLoader);
            types.add(type);
            qualifiers = new HashSet();
            channel = new Channel_Shared_AnnotationLiteral("");
            qualifiers.add(channel);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.reactive.messaging.extension.ChannelProducer#produceMutinyEmitter()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            // The Set config-property entry lists Iterable<T>, Collection<T> and Set<T>. The List
            // entry further down follows the same form with List<T> in place of Set<T>.
            types = new HashSet();
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("java.lang.Iterable",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("java.util.Collection",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("java.util.Set",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            qualifiers = new HashSet();
            configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "");
            qualifiers.add(configProperty);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.config.inject.ConfigProducer#producesSetConfigProperty()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            // This synthetic entry is the only one in this step with two types: the concrete
            // mechanism class and the interface it is listed under.
            types = new HashSet();
            type = Class.forName("io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism",
                    true, classLoader);
            types.add(type);
            type = Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.quarkus.resteasy.runtime.JaxRsSecurityConfig",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("java.lang.Iterable",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("java.util.Collection",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("java.util.List",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            qualifiers = new HashSet();
            configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "");
            qualifiers.add(configProperty);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.config.inject.ConfigProducer#producesListConfigProperty()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
        } catch (Throwable thrown) {
            // rethrow never returns normally. Writing throw before the call tells the compiler
            // this path ends, so the catch block needs no return.
            throw rethrow(thrown);
        }
    }

    /**
     * Continues appending to the list filled by addRemovedBeans1, using the same class loader
     * lookup, fresh sets per entry and failure handling.
     */
    private void addRemovedBeans2(List removedBeans) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            HashSet types = new HashSet();
            Class type = Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingConfiguration",
                    true, classLoader);
            types.add(type);
            InjectableBean.Kind kind = InjectableBean.Kind.SYNTHETIC;
            RemovedBeanImpl removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.quarkus.vertx.http.runtime.HttpConfiguration",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.quarkus.runtime.logging.LogConfig",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
            // A PublisherBuilder<T> entry together with six operator interfaces, each
            // parameterized by T bounded by Object. All seven types are listed because each one
            // appears separately in the type set.
            types = new HashSet();
            type = Object.class;
            ParameterizedTypeImpl parameterized = new ParameterizedTypeImpl(Class.forName("org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("org.eclipse.microprofile.reactive.streams.operators.TransformingOperators",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("org.eclipse.microprofile.reactive.streams.operators.FilteringOperators",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("org.eclipse.microprofile.reactive.streams.operators.ErrorHandlingOperators",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("org.eclipse.microprofile.reactive.streams.operators.ConnectingOperators",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("org.eclipse.microprofile.reactive.streams.operators.ConsumingOperators",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("org.eclipse.microprofile.reactive.streams.operators.PeekingOperators",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            // The annotations-package channel literal is used here. A later entry with the same
            // seven types uses the current Channel literal and a different description.
            Set qualifiers = new HashSet();
            io.smallrye.reactive.messaging.annotations.Channel_Shared_AnnotationLiteral legacyChannel = new io.smallrye.reactive.messaging.annotations.Channel_Shared_AnnotationLiteral("");
            qualifiers.add(legacyChannel);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.reactive.messaging.extension.ChannelProducer#producePublisherBuilderWithLegacyChannelAnnotation()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.quarkus.runtime.LocalesBuildTimeConfig",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
            // Boolean entry: Serializable, Boolean and Comparable<Boolean> under the shared
            // config-property qualifier.
            types = new HashSet();
            type = Class.forName("java.io.Serializable", true, classLoader);
            types.add(type);
            type = Class.forName("java.lang.Boolean", true, classLoader);
            types.add(type);
            parameterized = new ParameterizedTypeImpl(Class.forName("java.lang.Comparable",
                    true, classLoader), new Type[]{
                    Class.forName("java.lang.Boolean", true, classLoader)});
            types.add(parameterized);
            qualifiers = new HashSet();
            ConfigProperty_Shared_AnnotationLiteral configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "");
            qualifiers.add(configProperty);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.config.inject.ConfigProducer#produceBooleanConfigProperty()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            // Same seven PublisherBuilder types as the legacy entry above; only the qualifier and
            // the description differ.
            types = new HashSet();
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("org.eclipse.microprofile.reactive.streams.operators.TransformingOperators",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("org.eclipse.microprofile.reactive.streams.operators.FilteringOperators",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("org.eclipse.microprofile.reactive.streams.operators.ErrorHandlingOperators",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("org.eclipse.microprofile.reactive.streams.operators.ConnectingOperators",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("org.eclipse.microprofile.reactive.streams.operators.ConsumingOperators",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("org.eclipse.microprofile.reactive.streams.operators.PeekingOperators",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            qualifiers = new HashSet();
            Channel_Shared_AnnotationLiteral channel = new Channel_Shared_AnnotationLiteral("");
            qualifiers.add(channel);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.reactive.messaging.extension.ChannelProducer#producePublisherBuilder()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.quarkus.runtime.LiveReloadConfig",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
            // Supplier<T> is loaded through the class loader even though the same interface is
            // imported for casting in the bean steps.
            types = new HashSet();
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("java.util.function.Supplier",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            qualifiers = new HashSet();
            configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "");
            qualifiers.add(configProperty);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.config.inject.ConfigProducer#produceSupplierConfigValue()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.quarkus.runtime.ApplicationConfig",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("java.util.Optional",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            qualifiers = new HashSet();
            configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    "");
            qualifiers.add(configProperty);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.config.inject.ConfigProducer#produceOptionalConfigValue()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            // LaunchMode appears both as a plain class and as the argument of Enum<LaunchMode> and
            // Comparable<LaunchMode>. This producer-method entry passes null qualifiers.
            types = new HashSet();
            type = Class.forName("io.quarkus.runtime.LaunchMode", true,
                    classLoader);
            types.add(type);
            type = Class.forName("java.io.Serializable", true, classLoader);
            types.add(type);
            parameterized = new ParameterizedTypeImpl(Class.forName("java.lang.Enum",
                    true, classLoader), new Type[]{
                    Class.forName("io.quarkus.runtime.LaunchMode", true,
                            classLoader)});
            types.add(parameterized);
            parameterized = new ParameterizedTypeImpl(Class.forName("java.lang.Comparable",
                    true, classLoader), new Type[]{
                    Class.forName("io.quarkus.runtime.LaunchMode", true,
                            classLoader)});
            types.add(parameterized);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.quarkus.arc.runtime.LaunchModeProducer#mode()",
                    types, null);
            removedBeans.add(removedBean);
            // A class-bean entry with two types: the RequestContextController interface and the
            // implementing class named in the description.
            types = new HashSet();
            type = Class.forName("javax.enterprise.context.control.RequestContextController",
                    true, classLoader);
            types.add(type);
            type = Class.forName("io.quarkus.arc.impl.InjectableRequestContextController",
                    true, classLoader);
            types.add(type);
            removedBean = new RemovedBeanImpl(null,
                    "io.quarkus.arc.impl.InjectableRequestContextController",
                    types, null);
            removedBeans.add(removedBean);
            // Legacy Emitter<T> from the annotations package, paired with the legacy channel
            // literal.
            types = new HashSet();
            type = Object.class;
            parameterized = new ParameterizedTypeImpl(Class.forName("io.smallrye.reactive.messaging.annotations.Emitter",
                    true, classLoader), new Type[]{new TypeVariableImpl("T",
                    new Type[]{type})});
            types.add(parameterized);
            qualifiers = new HashSet();
            legacyChannel = new io.smallrye.reactive.messaging.annotations.Channel_Shared_AnnotationLiteral("");
            qualifiers.add(legacyChannel);
            qualifiers = Collections.unmodifiableSet(qualifiers);
            kind = InjectableBean.Kind.PRODUCER_METHOD;
            removedBean = new RemovedBeanImpl(kind,
                    "io.smallrye.reactive.messaging.extension.ChannelProducer#produceEmitterLegacy()",
                    types, qualifiers);
            removedBeans.add(removedBean);
            types = new HashSet();
            type = Class.forName("io.quarkus.vertx.core.runtime.config.VertxConfiguration",
                    true, classLoader);
            types.add(type);
            kind = InjectableBean.Kind.SYNTHETIC;
            removedBean = new RemovedBeanImpl(kind, null, types, null);
            removedBeans.add(removedBean);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the original
        // object is thrown unchanged. At each call site T is inferred as RuntimeException, so
        // callers need no throws clause even for checked exceptions such as
        // ClassNotFoundException.
        throw (T) thrown;
    }
}
