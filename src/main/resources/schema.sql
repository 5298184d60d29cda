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
