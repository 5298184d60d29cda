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

create table if not exists cms_org (
	id int auto_increment primary key,
	org_code varchar(50),
	org_name varchar(200),
	org_type int,
	parent_org_id int,
	status int default 1,
	g7_org_code varchar(50)
);

create table if not exists cms_org_desc (
	org_id int primary key,
	status int default 1,
	licence_no varchar(100),
	legal_person varchar(100),
	contract_no varchar(100),
	contract_end_date timestamp,
	omg_org_id int
);

create table if not exists cms_org_range (
	id int auto_increment primary key,
	org_id int,
	area_id int
);

create table if not exists cms_org_product (
	id int auto_increment primary key,
	org_id int,
	product_id int,
	product_name varchar(100)
);

create table if not exists cms_org_region_apply (
	id int auto_increment primary key,
	org_id int,
	area_id int,
	status int default 1,
	apply_time timestamp
);

create table if not exists cms_org_relation (
	id int auto_increment primary key,
	org_id int,
	branch_id int,
	relation_type int,
	status int default 1
);

create table if not exists cms_oc_relation (
	id int auto_increment primary key,
	org_id int,
	customer_id int,
	status int default 1
);

create table if not exists cms_org_peer_rel (
	id int auto_increment primary key,
	org_id int,
	peer_org_id int,
	status int default 1
);

create table if not exists cms_org_push_record (
	id int auto_increment primary key,
	org_id int,
	push_type int,
	status int default 1,
	push_time timestamp
);

create table if not exists cms_emp (
	id int auto_increment primary key,
	emp_code varchar(50),
	emp_name varchar(100),
	org_id int
);
