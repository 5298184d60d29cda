create table if not exists cms_app_cache (
	id int auto_increment primary key,
	app_name varchar(100),
	cache_name varchar(100),
	max_update_time timestamp
);

create table if not exists cms_user_daily_info (
	id int auto_increment primary key,
	user_code varchar(50),
	info_date date,
	daily_info varchar(4000)
);

create table if not exists cms_area (
	id int auto_increment primary key,
	area_code varchar(50),
	area_name varchar(100),
	parent_area_id int,
	area_level int,
	org_id int,
	finance_center_id int,
	max_gp decimal(18, 2),
	max_vip_gp decimal(18, 2),
	status int default 1
);

create table if not exists cms_partner_area (
	id int auto_increment primary key,
	partner_code varchar(50),
	part_area_code varchar(50),
	part_area_name varchar(100),
	parent_area_name varchar(100),
	area_id int
);

create table if not exists cms_site_address_rel (
	id int auto_increment primary key,
	org_id int,
	customer_name varchar(100),
	mobile varchar(50),
	address varchar(500),
	area_id int,
	status int default 1
);

create table if not exists cms_outer_region_bill (
	id int auto_increment primary key,
	org_id int,
	area_id int,
	bill_month varchar(20),
	amount decimal(18, 2)
);

create table if not exists cms_custom_area (
	id int auto_increment primary key,
	custom_area_name varchar(100),
	area_id int,
	org_id int,
	status int default 1
);

create table if not exists cms_delivery_area (
	id int auto_increment primary key,
	acc_org_id int,
	street_id int,
	county_id int,
	contact_code varchar(50),
	audit_flag int,
	status int default 1
);

create table if not exists cms_org_region_info (
	id int auto_increment primary key,
	org_id int,
	area_id int,
	deposit decimal(18, 2),
	status int default 1
);

create table if not exists cms_collect_area (
	id int auto_increment primary key,
	collect_area_name varchar(100),
	status int default 1
);

create table if not exists cms_collect_area_org (
	id int auto_increment primary key,
	collect_area_id int,
	org_id int
);
