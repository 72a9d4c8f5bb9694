/*
 * Models a tracking result as a tree of mutable holders rooted in TrackingResponse, which extends
 * BaseResponse and adds one DataBean. DataBean splits the content into a RkinformationBean, a list
 * of AcceptedBean entries and an untyped rejected list; each AcceptedBean carries a TrackInfoBean
 * that groups latest event, latest status, miscellaneous info, shipping addresses, time metrics,
 * per-provider tracking and milestones. No class here computes anything: every getter returns the
 * field its setter last stored, lists included, so callers that mutate a returned list or nested
 * bean change the tree itself. Fields are null until set, and the many address and coordinate
 * classes repeat the same shape as separate, incompatible types.
 */
package app.model;

import java.util.List;

public class TrackingResponse extends BaseResponse{

    /**
     * Null until setData runs, and nothing in this tree creates its nested objects, so a caller
     * walking data, then accepted, then track_info must check each level for null before going
     * down.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference outright; the earlier DataBean is not merged in, so anything
     * set on it is no longer reachable through this response.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unrelated to OrderResponse.DataBean despite the shared simple name; code that imports both
     * must qualify at least one of them to tell them apart.
     */
    public static class DataBean {

        /**
         * Independent of the two lists below: nothing here ties its remarks to any accepted or
         * rejected entry.
         */
        private RkinformationBean rkinformation;
        /**
         * Typed by AcceptedBean, while rejected is List<?>; entries of rejected can only be read
         * back as Object, and through that wildcard type nothing but null can be added.
         */
        private List<AcceptedBean> accepted;
        private List<?> rejected;

        /**
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * it changes this DataBean for every other holder.
         */
        public List<AcceptedBean> getAccepted() {
            return accepted;
        }

        /**
         * Returns the same List<?> reference that was stored; reading elements yields Object, so
         * callers must cast, and a wrong cast fails only at runtime with ClassCastException.
         */
        public List<?> getRejected() {
            return rejected;
        }

        public RkinformationBean getRkinformation() {
            return rkinformation;
        }

        /**
         * Keeps the caller's list by reference: later edits the caller makes to it show through
         * getAccepted, and passing null makes getAccepted return null rather than an empty list.
         */
        public void setAccepted(List<AcceptedBean> accepted) {
            this.accepted = accepted;
        }

        /**
         * Takes a list of any element type; whatever is passed, including null, is exactly what
         * getRejected returns later.
         */
        public void setRejected(List<?> rejected) {
            this.rejected = rejected;
        }

        /**
         * Replaces the holder reference; a RkinformationBean shared with another DataBean is
         * edited for both.
         */
        public void setRkinformation(RkinformationBean rkinformation) {
            this.rkinformation = rkinformation;
        }

        /**
         * Carries only a remarks string with no side effects in its setter; a null remarks and an
         * empty one are kept as distinct values.
         */
        public static class RkinformationBean {

            private String remarks;

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }
        }

        /**
         * One element of the accepted list: four scalar fields beside a track_info subtree that
         * holds the detail.
         */
        public static class AcceptedBean {

            /**
             * Integer rather than int, so it can be null; assigning getCarrier() to an int while
             * it is unset throws NullPointerException on unboxing.
             */
            private Integer carrier;
            /**
             * number, param and tag are free text with no format or length check, so any string
             * given to their setters, empty or null included, is kept unchanged.
             */
            private String number;
            private String param;
            private String tag;
            /**
             * While null, nothing beneath it is reachable, so getTrack_info() must be checked
             * before calling getLatest_event(), getTracking() or the other part getters.
             */
            private TrackInfoBean track_info;

            public Integer getCarrier() {
                return carrier;
            }

            public String getNumber() {
                return number;
            }

            public String getParam() {
                return param;
            }

            public String getTag() {
                return tag;
            }

            public TrackInfoBean getTrack_info() {
                return track_info;
            }

            public void setCarrier(Integer carrier) {
                this.carrier = carrier;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setParam(String param) {
                this.param = param;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            /**
             * Attaches the subtree by reference, so two AcceptedBean entries given the same
             * TrackInfoBean share it and an edit made through one is seen through the other.
             */
            public void setTrack_info(TrackInfoBean track_info) {
                this.track_info = track_info;
            }

            /**
             * Groups seven parts that are each stored, not derived: latest_event and latest_status
             * are not computed from tracking or milestone here, so nothing in this class keeps
             * them consistent with those lists.
             */
            public static class TrackInfoBean {

                private LatestEventBean latest_event;
                private LatestStatusBean latest_status;
                private MiscInfoBean misc_info;
                private ShippingInfoBean shipping_info;
                private TimeMetricsBean time_metrics;
                private TrackingBean tracking;
                /**
                 * No order is enforced on this list; sorting milestones by time is left to the
                 * caller, and the list reference given to setMilestone is the one held.
                 */
                private List<MilestoneBean> milestone;

                /**
                 * Returns null when unset; getLatest_event().getAddress().getCoordinates()
                 * therefore needs three null checks before latitude can be read.
                 */
                public LatestEventBean getLatest_event() {
                    return latest_event;
                }

                public LatestStatusBean getLatest_status() {
                    return latest_status;
                }

                public List<MilestoneBean> getMilestone() {
                    return milestone;
                }

                public MiscInfoBean getMisc_info() {
                    return misc_info;
                }

                /**
                 * Null when unset; getRecipient_address() and getShipper_address() on the result
                 * each need their own null check, since either address may be absent while the
                 * other is set.
                 */
                public ShippingInfoBean getShipping_info() {
                    return shipping_info;
                }

                public TimeMetricsBean getTime_metrics() {
                    return time_metrics;
                }

                /**
                 * Returns null when unset; a caller reaching the provider events goes
                 * getTracking(), then getProviders(), then each entry's getEvents(), with a null
                 * check at every step.
                 */
                public TrackingBean getTracking() {
                    return tracking;
                }

                public void setLatest_event(LatestEventBean latest_event) {
                    this.latest_event = latest_event;
                }

                /**
                 * Replaces latest_status without touching milestone or tracking, so callers
                 * updating status must update those lists themselves if they want them to match.
                 */
                public void setLatest_status(LatestStatusBean latest_status) {
                    this.latest_status = latest_status;
                }

                public void setMilestone(List<MilestoneBean> milestone) {
                    this.milestone = milestone;
                }

                public void setMisc_info(MiscInfoBean misc_info) {
                    this.misc_info = misc_info;
                }

                public void setShipping_info(ShippingInfoBean shipping_info) {
                    this.shipping_info = shipping_info;
                }

                public void setTime_metrics(TimeMetricsBean time_metrics) {
                    this.time_metrics = time_metrics;
                }

                public void setTracking(TrackingBean tracking) {
                    this.tracking = tracking;
                }

                /**
                 * Has the same six fields as EventsBean under tracking but is a separate type with
                 * its own AddressBean, so one can't be assigned to the other; copying requires
                 * field-by-field getter and setter calls.
                 */
                public static class LatestEventBean {

                    private AddressBean address;
                    private String description;
                    private String location;
                    private String stage;
                    /**
                     * Both timestamps are raw text with no parsing or time-zone conversion here;
                     * ordering events by time means the caller parses them, since string order and
                     * time order need not match.
                     */
                    private String time_iso;
                    private String time_utc;

                    public AddressBean getAddress() {
                        return address;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public String getLocation() {
                        return location;
                    }

                    public String getStage() {
                        return stage;
                    }

                    public String getTime_iso() {
                        return time_iso;
                    }

                    public String getTime_utc() {
                        return time_utc;
                    }

                    /**
                     * Accepts only LatestEventBean.AddressBean; an AddressBean from EventsBean is
                     * a different type and will not compile here.
                     */
                    public void setAddress(AddressBean address) {
                        this.address = address;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public void setLocation(String location) {
                        this.location = location;
                    }

                    public void setStage(String stage) {
                        this.stage = stage;
                    }

                    public void setTime_iso(String time_iso) {
                        this.time_iso = time_iso;
                    }

                    public void setTime_utc(String time_utc) {
                        this.time_utc = time_utc;
                    }

                    /**
                     * First of four address classes in TrackingResponse with the same six fields;
                     * each is its own type nested in a different owner, so a change to the fields
                     * of one is not carried to the others.
                     */
                    public static class AddressBean {

                        /**
                         * The address parts are free text with no format check; postal_code stays
                         * a String, so leading zeros survive.
                         */
                        private String city;
                        private CoordinatesBean coordinates;
                        private String country;
                        private String postal_code;
                        private String state;
                        private String street;

                        public String getCity() {
                            return city;
                        }

                        public CoordinatesBean getCoordinates() {
                            return coordinates;
                        }

                        public String getCountry() {
                            return country;
                        }

                        public String getPostal_code() {
                            return postal_code;
                        }

                        public String getState() {
                            return state;
                        }

                        public String getStreet() {
                            return street;
                        }

                        public void setCity(String city) {
                            this.city = city;
                        }

                        /**
                         * The parameter type is the CoordinatesBean nested right below, not any of
                         * the same-named classes elsewhere in TrackingResponse.
                         */
                        public void setCoordinates(CoordinatesBean coordinates) {
                            this.coordinates = coordinates;
                        }

                        public void setCountry(String country) {
                            this.country = country;
                        }

                        public void setPostal_code(String postal_code) {
                            this.postal_code = postal_code;
                        }

                        public void setState(String state) {
                            this.state = state;
                        }

                        public void setStreet(String street) {
                            this.street = street;
                        }

                        /**
                         * Latitude and longitude are strings, so range checks or distance
                         * arithmetic need them parsed first; null means never set or set to null.
                         */
                        public static class CoordinatesBean {

                            private String latitude;
                            private String longitude;

                            public String getLatitude() {
                                return latitude;
                            }

                            public String getLongitude() {
                                return longitude;
                            }

                            public void setLatitude(String latitude) {
                                this.latitude = latitude;
                            }

                            public void setLongitude(String longitude) {
                                this.longitude = longitude;
                            }
                        }
                    }
                }

                /**
                 * Three strings that are set independently; calling setStatus does not clear or
                 * update sub_status or sub_status_descr, so a caller changing one must set the
                 * others to keep them matched.
                 */
                public static class LatestStatusBean {

                    private String status;
                    private String sub_status;
                    private String sub_status_descr;

                    public String getStatus() {
                        return status;
                    }

                    public String getSub_status() {
                        return sub_status;
                    }

                    public String getSub_status_descr() {
                        return sub_status_descr;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }

                    public void setSub_status(String sub_status) {
                        this.sub_status = sub_status;
                    }

                    public void setSub_status_descr(String sub_status_descr) {
                        this.sub_status_descr = sub_status_descr;
                    }
                }

                /**
                 * Mixes String and Integer fields; the two Integer ones, local_key and
                 * risk_factor, may be null, so each needs a null check before being unboxed to
                 * int.
                 */
                public static class MiscInfoBean {

                    private String customer_number;
                    private String dimensions;
                    private Integer local_key;
                    private String local_number;
                    private String local_provider;
                    /**
                     * pieces and both weight fields are text; totals or unit conversions need them
                     * parsed, and weight_kg is stored beside weight_raw rather than derived from
                     * it, so the two can disagree.
                     */
                    private String pieces;
                    private String reference_number;
                    /**
                     * No range check: any Integer passed to setRisk_factor, negative or null
                     * included, is what getRisk_factor returns.
                     */
                    private Integer risk_factor;
                    private String service_type;
                    private String weight_kg;
                    private String weight_raw;

                    public String getCustomer_number() {
                        return customer_number;
                    }

                    public String getDimensions() {
                        return dimensions;
                    }

                    public Integer getLocal_key() {
                        return local_key;
                    }

                    public String getLocal_number() {
                        return local_number;
                    }

                    public String getLocal_provider() {
                        return local_provider;
                    }

                    public String getPieces() {
                        return pieces;
                    }

                    public String getReference_number() {
                        return reference_number;
                    }

                    public Integer getRisk_factor() {
                        return risk_factor;
                    }

                    public String getService_type() {
                        return service_type;
                    }

                    public String getWeight_kg() {
                        return weight_kg;
                    }

                    public String getWeight_raw() {
                        return weight_raw;
                    }

                    public void setCustomer_number(String customer_number) {
                        this.customer_number = customer_number;
                    }

                    public void setDimensions(String dimensions) {
                        this.dimensions = dimensions;
                    }

                    public void setLocal_key(Integer local_key) {
                        this.local_key = local_key;
                    }

                    public void setLocal_number(String local_number) {
                        this.local_number = local_number;
                    }

                    public void setLocal_provider(String local_provider) {
                        this.local_provider = local_provider;
                    }

                    public void setPieces(String pieces) {
                        this.pieces = pieces;
                    }

                    public void setReference_number(String reference_number) {
                        this.reference_number = reference_number;
                    }

                    public void setRisk_factor(Integer risk_factor) {
                        this.risk_factor = risk_factor;
                    }

                    public void setService_type(String service_type) {
                        this.service_type = service_type;
                    }

                    public void setWeight_kg(String weight_kg) {
                        this.weight_kg = weight_kg;
                    }

                    public void setWeight_raw(String weight_raw) {
                        this.weight_raw = weight_raw;
                    }
                }

                /**
                 * Holds two addresses whose classes have the same six fields but are distinct
                 * types, so a RecipientAddressBean can't be passed where a ShipperAddressBean is
                 * expected without copying.
                 */
                public static class ShippingInfoBean {

                    /**
                     * Both fields are null until set, and setting one does not fill the other.
                     */
                    private RecipientAddressBean recipient_address;
                    private ShipperAddressBean shipper_address;

                    public RecipientAddressBean getRecipient_address() {
                        return recipient_address;
                    }

                    public ShipperAddressBean getShipper_address() {
                        return shipper_address;
                    }

                    public void setRecipient_address(RecipientAddressBean recipient_address) {
                        this.recipient_address = recipient_address;
                    }

                    public void setShipper_address(ShipperAddressBean shipper_address) {
                        this.shipper_address = shipper_address;
                    }

                    /**
                     * Its nested CoordinatesBean is yet another separate type;
                     * RecipientAddressBean.CoordinatesBean and ShipperAddressBean.CoordinatesBean
                     * are not assignable to each other.
                     */
                    public static class RecipientAddressBean {

                        private String city;
                        private CoordinatesBean coordinates;
                        private String country;
                        private String postal_code;
                        private String state;
                        private String street;

                        public String getCity() {
                            return city;
                        }

                        public CoordinatesBean getCoordinates() {
                            return coordinates;
                        }

                        public String getCountry() {
                            return country;
                        }

                        public String getPostal_code() {
                            return postal_code;
                        }

                        public String getState() {
                            return state;
                        }

                        public String getStreet() {
                            return street;
                        }

                        public void setCity(String city) {
                            this.city = city;
                        }

                        /**
                         * Takes this class's own CoordinatesBean, so coordinates read from a
                         * shipper or event address must be rebuilt through setLatitude and
                         * setLongitude before they fit here.
                         */
                        public void setCoordinates(CoordinatesBean coordinates) {
                            this.coordinates = coordinates;
                        }

                        public void setCountry(String country) {
                            this.country = country;
                        }

                        public void setPostal_code(String postal_code) {
                            this.postal_code = postal_code;
                        }

                        public void setState(String state) {
                            this.state = state;
                        }

                        public void setStreet(String street) {
                            this.street = street;
                        }

                        public static class CoordinatesBean {

                            private String latitude;
                            private String longitude;

                            public String getLatitude() {
                                return latitude;
                            }

                            public String getLongitude() {
                                return longitude;
                            }

                            public void setLatitude(String latitude) {
                                this.latitude = latitude;
                            }

                            public void setLongitude(String longitude) {
                                this.longitude = longitude;
                            }
                        }
                    }

                    /**
                     * Mirrors RecipientAddressBean field for field but shares no code with it, so
                     * a field added to one has to be added to the other by hand.
                     */
                    public static class ShipperAddressBean {

                        private String city;
                        private CoordinatesBean coordinates;
                        private String country;
                        private String postal_code;
                        private String state;
                        private String street;

                        public String getCity() {
                            return city;
                        }

                        public CoordinatesBean getCoordinates() {
                            return coordinates;
                        }

                        public String getCountry() {
                            return country;
                        }

                        public String getPostal_code() {
                            return postal_code;
                        }

                        public String getState() {
                            return state;
                        }

                        public String getStreet() {
                            return street;
                        }

                        public void setCity(String city) {
                            this.city = city;
                        }

                        /**
                         * Expects ShipperAddressBean's own CoordinatesBean; passing recipient
                         * coordinates will not compile.
                         */
                        public void setCoordinates(CoordinatesBean coordinates) {
                            this.coordinates = coordinates;
                        }

                        public void setCountry(String country) {
                            this.country = country;
                        }

                        public void setPostal_code(String postal_code) {
                            this.postal_code = postal_code;
                        }

                        public void setState(String state) {
                            this.state = state;
                        }

                        public void setStreet(String street) {
                            this.street = street;
                        }

                        /**
                         * Third CoordinatesBean with the same two string fields, local to
                         * ShipperAddressBean and incompatible with the others.
                         */
                        public static class CoordinatesBean {

                            private String latitude;
                            private String longitude;

                            public String getLatitude() {
                                return latitude;
                            }

                            public String getLongitude() {
                                return longitude;
                            }

                            public void setLatitude(String latitude) {
                                this.latitude = latitude;
                            }

                            public void setLongitude(String longitude) {
                                this.longitude = longitude;
                            }
                        }
                    }
                }

                /**
                 * Day counts are Integer and may each be null; for example days_of_transit 5 and
                 * days_of_transit_done 3 give 2 by subtraction only once both are checked, since
                 * unboxing a null throws NullPointerException.
                 */
                public static class TimeMetricsBean {

                    private Integer days_after_last_update;
                    private Integer days_after_order;
                    private Integer days_of_transit;
                    private Integer days_of_transit_done;
                    /**
                     * Stored independently of the day counts above; nothing here computes the
                     * estimated range from them.
                     */
                    private EstimatedDeliveryDateBean estimated_delivery_date;

                    public Integer getDays_after_last_update() {
                        return days_after_last_update;
                    }

                    public Integer getDays_after_order() {
                        return days_after_order;
                    }

                    public Integer getDays_of_transit() {
                        return days_of_transit;
                    }

                    public Integer getDays_of_transit_done() {
                        return days_of_transit_done;
                    }

                    /**
                     * Returns null when unset, so reading from or to requires checking this first.
                     */
                    public EstimatedDeliveryDateBean getEstimated_delivery_date() {
                        return estimated_delivery_date;
                    }

                    public void setDays_after_last_update(Integer days_after_last_update) {
                        this.days_after_last_update = days_after_last_update;
                    }

                    public void setDays_after_order(Integer days_after_order) {
                        this.days_after_order = days_after_order;
                    }

                    public void setDays_of_transit(Integer days_of_transit) {
                        this.days_of_transit = days_of_transit;
                    }

                    public void setDays_of_transit_done(Integer days_of_transit_done) {
                        this.days_of_transit_done = days_of_transit_done;
                    }

                    /**
                     * Replaces the whole range object by reference; from, to and source are not
                     * validated when attached.
                     */
                    public void setEstimated_delivery_date(EstimatedDeliveryDateBean estimated_delivery_date) {
                        this.estimated_delivery_date = estimated_delivery_date;
                    }

                    /**
                     * from and to are separate strings with no ordering check, so from may be
                     * later than to, and either may be null; source is likewise free text.
                     */
                    public static class EstimatedDeliveryDateBean {

                        private String from;
                        private String source;
                        private String to;

                        public String getFrom() {
                            return from;
                        }

                        public String getSource() {
                            return source;
                        }

                        public String getTo() {
                            return to;
                        }

                        public void setFrom(String from) {
                            this.from = from;
                        }

                        public void setSource(String source) {
                            this.source = source;
                        }

                        public void setTo(String to) {
                            this.to = to;
                        }
                    }
                }

                public static class TrackingBean {

                    /**
                     * Stored as given; nothing here recomputes it when providers changes, so after
                     * editing the list the hash still holds whatever value was last set.
                     */
                    private Integer providers_hash;
                    /**
                     * Each element is a ProvidersBean; the list may be null or empty, and nothing
                     * here guarantees at least one provider.
                     */
                    private List<ProvidersBean> providers;

                    /**
                     * Returns the held list; for example a list of two providers yields two
                     * ProvidersBean entries, each with its own events list that may be null.
                     */
                    public List<ProvidersBean> getProviders() {
                        return providers;
                    }

                    public Integer getProviders_hash() {
                        return providers_hash;
                    }

                    /**
                     * Keeps the caller's list by reference, like every list setter in
                     * TrackingResponse.
                     */
                    public void setProviders(List<ProvidersBean> providers) {
                        this.providers = providers;
                    }

                    public void setProviders_hash(Integer providers_hash) {
                        this.providers_hash = providers_hash;
                    }

                    /**
                     * Each entry pairs a ProviderBean with its own events list and sync fields;
                     * events_hash, like providers_hash, is a stored value that edits to events do
                     * not update.
                     */
                    public static class ProvidersBean {

                        private Integer events_hash;
                        /**
                         * Sync status and time are kept as text with no check; latest_sync_time is
                         * not compared with the event times anywhere in this class.
                         */
                        private String latest_sync_status;
                        private String latest_sync_time;
                        private ProviderBean provider;
                        private String service_type;
                        /**
                         * Events keep whatever order the list passed to setEvents had; no sorting
                         * by time_iso or time_utc happens here.
                         */
                        private List<EventsBean> events;

                        public List<EventsBean> getEvents() {
                            return events;
                        }

                        public Integer getEvents_hash() {
                            return events_hash;
                        }

                        public String getLatest_sync_status() {
                            return latest_sync_status;
                        }

                        public String getLatest_sync_time() {
                            return latest_sync_time;
                        }

                        /**
                         * Null until setProvider runs, so getProvider().getName() on an entry
                         * never given a provider throws NullPointerException.
                         */
                        public ProviderBean getProvider() {
                            return provider;
                        }

                        public String getService_type() {
                            return service_type;
                        }

                        /**
                         * Holds the passed list itself; replacing it leaves events_hash unchanged.
                         */
                        public void setEvents(List<EventsBean> events) {
                            this.events = events;
                        }

                        public void setEvents_hash(Integer events_hash) {
                            this.events_hash = events_hash;
                        }

                        public void setLatest_sync_status(String latest_sync_status) {
                            this.latest_sync_status = latest_sync_status;
                        }

                        public void setLatest_sync_time(String latest_sync_time) {
                            this.latest_sync_time = latest_sync_time;
                        }

                        public void setProvider(ProviderBean provider) {
                            this.provider = provider;
                        }

                        public void setService_type(String service_type) {
                            this.service_type = service_type;
                        }

                        /**
                         * key is Integer and may be null; alias, country, homepage, name and tel
                         * are free text with no format check.
                         */
                        public static class ProviderBean {

                            private String alias;
                            private String country;
                            private String homepage;
                            private Integer key;
                            private String name;
                            private String tel;

                            public String getAlias() {
                                return alias;
                            }

                            public String getCountry() {
                                return country;
                            }

                            public String getHomepage() {
                                return homepage;
                            }

                            public Integer getKey() {
                                return key;
                            }

                            public String getName() {
                                return name;
                            }

                            public String getTel() {
                                return tel;
                            }

                            public void setAlias(String alias) {
                                this.alias = alias;
                            }

                            public void setCountry(String country) {
                                this.country = country;
                            }

                            public void setHomepage(String homepage) {
                                this.homepage = homepage;
                            }

                            public void setKey(Integer key) {
                                this.key = key;
                            }

                            public void setName(String name) {
                                this.name = name;
                            }

                            public void setTel(String tel) {
                                this.tel = tel;
                            }
                        }

                        /**
                         * Same shape as LatestEventBean but a distinct type with its own
                         * AddressBean, so a list element can't be stored into latest_event without
                         * copying each field through the setters.
                         */
                        public static class EventsBean {

                            /**
                             * Null until set, so reading city or coordinates from an event
                             * requires checking getAddress() first.
                             */
                            private AddressBean address;
                            private String description;
                            private String location;
                            private String stage;
                            /**
                             * Timestamps are raw strings as in LatestEventBean; nothing checks
                             * that time_iso and time_utc describe the same instant.
                             */
                            private String time_iso;
                            private String time_utc;

                            public AddressBean getAddress() {
                                return address;
                            }

                            public String getDescription() {
                                return description;
                            }

                            public String getLocation() {
                                return location;
                            }

                            public String getStage() {
                                return stage;
                            }

                            public String getTime_iso() {
                                return time_iso;
                            }

                            public String getTime_utc() {
                                return time_utc;
                            }

                            /**
                             * Accepts only EventsBean.AddressBean, not the LatestEventBean one,
                             * even though the fields match.
                             */
                            public void setAddress(AddressBean address) {
                                this.address = address;
                            }

                            public void setDescription(String description) {
                                this.description = description;
                            }

                            public void setLocation(String location) {
                                this.location = location;
                            }

                            public void setStage(String stage) {
                                this.stage = stage;
                            }

                            public void setTime_iso(String time_iso) {
                                this.time_iso = time_iso;
                            }

                            public void setTime_utc(String time_utc) {
                                this.time_utc = time_utc;
                            }

                            /**
                             * Fourth copy of the six-field address, separate from the other three
                             * and from their CoordinatesBean classes; code that handles addresses
                             * generically must deal with each type on its own.
                             */
                            public static class AddressBean {

                                private String city;
                                private CoordinatesBean coordinates;
                                private String country;
                                private String postal_code;
                                private String state;
                                private String street;

                                public String getCity() {
                                    return city;
                                }

                                public CoordinatesBean getCoordinates() {
                                    return coordinates;
                                }

                                public String getCountry() {
                                    return country;
                                }

                                public String getPostal_code() {
                                    return postal_code;
                                }

                                public String getState() {
                                    return state;
                                }

                                public String getStreet() {
                                    return street;
                                }

                                public void setCity(String city) {
                                    this.city = city;
                                }

                                /**
                                 * Takes EventsBean.AddressBean.CoordinatesBean only; coordinates
                                 * from any other address class must be copied field by field.
                                 */
                                public void setCoordinates(CoordinatesBean coordinates) {
                                    this.coordinates = coordinates;
                                }

                                public void setCountry(String country) {
                                    this.country = country;
                                }

                                public void setPostal_code(String postal_code) {
                                    this.postal_code = postal_code;
                                }

                                public void setState(String state) {
                                    this.state = state;
                                }

                                public void setStreet(String street) {
                                    this.street = street;
                                }

                                /**
                                 * Coordinates are strings here too, so parsing is the caller's job
                                 * and a null field means unset.
                                 */
                                public static class CoordinatesBean {

                                    private String latitude;
                                    private String longitude;

                                    public String getLatitude() {
                                        return latitude;
                                    }

                                    public String getLongitude() {
                                        return longitude;
                                    }

                                    public void setLatitude(String latitude) {
                                        this.latitude = latitude;
                                    }

                                    public void setLongitude(String longitude) {
                                        this.longitude = longitude;
                                    }
                                }
                            }
                        }
                    }
                }

                /**
                 * Holds a key_stage with two text timestamps; the milestone list has no uniqueness
                 * check, so the same key_stage may appear in more than one entry, and entries with
                 * null times are kept.
                 */
                public static class MilestoneBean {

                    private String key_stage;
                    private String time_iso;
                    private String time_utc;

                    public String getKey_stage() {
                        return key_stage;
                    }

                    public String getTime_iso() {
                        return time_iso;
                    }

                    public String getTime_utc() {
                        return time_utc;
                    }

                    /**
                     * Stores the stage text as given; it is not checked against the stage values
                     * in EventsBean or LatestEventBean.
                     */
                    public void setKey_stage(String key_stage) {
                        this.key_stage = key_stage;
                    }

                    public void setTime_iso(String time_iso) {
                        this.time_iso = time_iso;
                    }

                    public void setTime_utc(String time_utc) {
                        this.time_utc = time_utc;
                    }
                }
            }
        }
    }
}
